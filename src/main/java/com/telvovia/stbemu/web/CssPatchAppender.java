/*
 * Appends the text of each named CSS patch asset, read from patches/css/, to the StringBuilder
 * that createCssPatches2 fills.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.setup.AppUtils;

final class CssPatchAppender implements Consumer {

  private final StringBuilder builder;

  private CssPatchAppender(StringBuilder builder) {
    this.builder = builder;
  }

  public static Consumer create(final StringBuilder builder) {
    return new CssPatchAppender(builder);
  }

  @Override
  public void accept(Object e) {
    String cssPatch = (String) e;
    InterceptingWebViewClient.log.debug("Adding CSS patch \"" + cssPatch + "\" to cache.");
    // Names arrive already filtered to non-empty, so "tv.css" reads the asset at
    // patches/css/tv.css.
    builder.append(AppUtils.readAsset("patches/css/" + cssPatch));
  }
}

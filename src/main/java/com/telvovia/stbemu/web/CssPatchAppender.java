package com.telvovia.stbemu.web;

import com.telvovia.stbemu.utils.Utils;

final class CssPatchAppender implements com.a.a.a.b_2 {

  private final StringBuilder builder;

  private CssPatchAppender(StringBuilder builder) {
    this.builder = builder;
  }

  public static com.a.a.a.b_2 create(final StringBuilder builder) {
    return new CssPatchAppender(builder);
  }

  @Override
  public void a(Object e) {
    String cssPatch = (String) e;
    InterceptingWebViewClient.log.debug("Adding CSS patch \"" + cssPatch + "\" to cache.");
    builder.append(Utils.readAsset("patches/css/" + cssPatch));
  }
}

/*
 * Turns an OkHttp MediaType into its bare type/subtype and drops any parameters. For example,
 * "text/html; charset=utf-8" gives "text/html", which interceptRequest then compares.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Function;

import okhttp3.MediaType;

final class HostAndPortFunction implements Function {

  private static final HostAndPortFunction INSTANCE = new HostAndPortFunction();

  public static Function getInstance() {
    return INSTANCE;
  }

  private HostAndPortFunction() {
  }

  @Override
  public Object apply(Object input) {
    return ((MediaType) input).type() + "/" + ((MediaType) input).subtype();
  }
}

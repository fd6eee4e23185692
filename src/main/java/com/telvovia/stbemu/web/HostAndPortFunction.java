package com.telvovia.stbemu.web;

final class HostAndPortFunction implements com.annimon.stream.function.Function {

  private static final HostAndPortFunction INSTANCE = new HostAndPortFunction();

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  private HostAndPortFunction() {
  }

  @Override
  public Object apply(Object input) {
    return ((okhttp3.MediaType) input).type() + "/" + ((okhttp3.MediaType) input).subtype();
  }
}

package com.telvovia.stbemu.web;

final class HostAndPortFunction implements com.a.a.a.c_2 {

  private static final HostAndPortFunction INSTANCE = new HostAndPortFunction();

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  private HostAndPortFunction() {
  }

  @Override
  public Object a(Object input) {
    return ((d.u) input).a() + "/" + ((d.u) input).b();
  }
}

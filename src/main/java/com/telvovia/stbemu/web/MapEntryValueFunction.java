package com.telvovia.stbemu.web;

import java.util.Map;

final class MapEntryValueFunction implements com.a.a.a.c_2 {

  private static final MapEntryValueFunction INSTANCE = new MapEntryValueFunction();

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  private MapEntryValueFunction() {
  }

  @Override
  public Object a(Object input) {
    return ((Map.Entry) input).getValue();
  }
}

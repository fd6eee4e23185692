package com.telvovia.stbemu.web;

import java.util.Map;

final class MapEntryValueFunction implements com.annimon.stream.function.Function {

  private static final MapEntryValueFunction INSTANCE = new MapEntryValueFunction();

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  private MapEntryValueFunction() {
  }

  @Override
  public Object apply(Object input) {
    return ((Map.Entry) input).getValue();
  }
}

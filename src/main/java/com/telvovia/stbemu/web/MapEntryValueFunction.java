/*
 * Extracts the value of a Map.Entry, turning each entry of the Browser's API map into its ApiEntry
 * before the name is taken.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Function;

import java.util.Map;

final class MapEntryValueFunction implements Function {

  private static final MapEntryValueFunction INSTANCE = new MapEntryValueFunction();

  public static Function getInstance() {
    return INSTANCE;
  }

  private MapEntryValueFunction() {
  }

  @Override
  public Object apply(Object input) {
    return ((Map.Entry) input).getValue();
  }
}

package com.telvovia.stbemu.web;

import com.telvovia.stbemu.interop.js.bridge.ApiEntry;

final class ApiNameFunction implements com.annimon.stream.function.Function {

  private static final ApiNameFunction INSTANCE = new ApiNameFunction();

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  private ApiNameFunction() {
  }

  @Override
  public Object apply(Object input) {
    return ((ApiEntry) input).getName();
  }
}

/*
 * Maps an ApiEntry to its name for the API-script stream in createApiCache2. It holds no state, so
 * one shared instance serves every caller.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;

final class ApiNameFunction implements Function {

  private static final ApiNameFunction INSTANCE = new ApiNameFunction();

  public static Function getInstance() {
    return INSTANCE;
  }

  private ApiNameFunction() {
  }

  @Override
  public Object apply(Object input) {
    return ((ApiEntry) input).getName();
  }
}

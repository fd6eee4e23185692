package com.telvovia.stbemu.web;

import com.telvovia.stbemu.api.ApiEntry;

final class ApiNameFunction implements com.a.a.a.c_2 {

  private static final ApiNameFunction INSTANCE = new ApiNameFunction();

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  private ApiNameFunction() {
  }

  @Override
  public Object a(Object input) {
    return ((ApiEntry) input).getName();
  }
}

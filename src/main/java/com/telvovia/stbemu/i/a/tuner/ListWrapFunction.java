package com.telvovia.stbemu.i.a.tuner;

import java.util.List;

final class ListWrapFunction implements com.annimon.stream.function.Function {
  private static final ListWrapFunction INSTANCE = new ListWrapFunction();

  private ListWrapFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return com.annimon.stream.Stream.of((List) o);
  }
}

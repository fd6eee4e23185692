package com.telvovia.stbemu.i.a.tuner;

import java.util.List;

final class ListWrapFunction implements com.a.a.a.c_2 {
  private static final ListWrapFunction INSTANCE = new ListWrapFunction();

  private ListWrapFunction() {
  }

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object o) {
    return com.a.a.i.a((Iterable) (List) o);
  }
}

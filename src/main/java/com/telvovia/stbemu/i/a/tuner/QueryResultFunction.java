package com.telvovia.stbemu.i.a.tuner;

final class QueryResultFunction implements com.a.a.a.c_2 {
  private static final QueryResultFunction INSTANCE = new QueryResultFunction();

  private QueryResultFunction() {
  }

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object o) {
    return ((org.greenrobot.a.d.e_2) o).c();
  }
}

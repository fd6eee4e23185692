package com.telvovia.stbemu.i.a.tuner;

final class QueryListFunction implements com.a.a.a.c_2 {
  private static final QueryListFunction INSTANCE = new QueryListFunction();

  private QueryListFunction() {
  }

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object o) {
    return ((org.greenrobot.a.d.f_2) o).a();
  }
}

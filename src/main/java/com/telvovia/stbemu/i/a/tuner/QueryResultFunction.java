package com.telvovia.stbemu.i.a.tuner;

final class QueryResultFunction implements com.annimon.stream.function.Function {
  private static final QueryResultFunction INSTANCE = new QueryResultFunction();

  private QueryResultFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((org.greenrobot.greendao.query.Query) o).list();
  }
}

package com.telvovia.stbemu.i.a.tuner;

final class QueryListFunction implements com.annimon.stream.function.Function {
  private static final QueryListFunction INSTANCE = new QueryListFunction();

  private QueryListFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((org.greenrobot.greendao.query.QueryBuilder) o).build();
  }
}

/*
 * Stateless singleton Function that builds a greenDAO Query from a QueryBuilder, the step after
 * buildQuery in LocalStorageBridge.key.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.query.QueryBuilder;

final class QueryListFunction implements Function {
  private static final QueryListFunction INSTANCE = new QueryListFunction();

  private QueryListFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((QueryBuilder) o).build();
  }
}

/*
 * Stateless singleton Function that runs a greenDAO Query and returns its result list, the step
 * before ListWrapFunction in LocalStorageBridge.key.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.query.Query;

final class QueryResultFunction implements Function {
  private static final QueryResultFunction INSTANCE = new QueryResultFunction();

  private QueryResultFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((Query) o).list();
  }
}

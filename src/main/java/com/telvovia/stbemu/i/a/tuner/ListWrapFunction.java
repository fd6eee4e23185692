/*
 * Stateless singleton Function that wraps a List in a Stream, so LocalStorageBridge.key can skip
 * through the query result.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.List;

final class ListWrapFunction implements Function {
  private static final ListWrapFunction INSTANCE = new ListWrapFunction();

  private ListWrapFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return Stream.of((List) o);
  }
}

/*
 * Stateless singleton Supplier that returns an empty Stream, the fallback LocalStorageBridge.key
 * uses when getQueryBuilder yields nothing.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

final class EmptyListSupplier2 implements Supplier {
  private static final EmptyListSupplier2 INSTANCE = new EmptyListSupplier2();

  private EmptyListSupplier2() {
  }

  public static Supplier getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return Stream.empty();
  }
}

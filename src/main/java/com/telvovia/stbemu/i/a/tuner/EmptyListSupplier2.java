package com.telvovia.stbemu.i.a.tuner;

final class EmptyListSupplier2 implements com.annimon.stream.function.Supplier {
  private static final EmptyListSupplier2 INSTANCE = new EmptyListSupplier2();

  private EmptyListSupplier2() {
  }

  public static com.annimon.stream.function.Supplier getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return com.annimon.stream.Stream.empty();
  }
}

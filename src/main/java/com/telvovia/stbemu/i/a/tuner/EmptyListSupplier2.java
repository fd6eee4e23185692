package com.telvovia.stbemu.i.a.tuner;

final class EmptyListSupplier2 implements com.a.a.a.f_2 {
  private static final EmptyListSupplier2 INSTANCE = new EmptyListSupplier2();

  private EmptyListSupplier2() {
  }

  public static com.a.a.a.f_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object b() {
    return com.a.a.i.a();
  }
}

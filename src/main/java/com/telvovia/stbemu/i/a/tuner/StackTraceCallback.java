package com.telvovia.stbemu.i.a.tuner;

final class StackTraceCallback implements b.b.d.d_2 {
  private static final StackTraceCallback INSTANCE = new StackTraceCallback();

  private StackTraceCallback() {
  }

  public static b.b.d.d_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}

package com.telvovia.stbemu.i.a.tuner;

final class StackTraceCallback implements io.reactivex.functions.Consumer {
  private static final StackTraceCallback INSTANCE = new StackTraceCallback();

  private StackTraceCallback() {
  }

  public static io.reactivex.functions.Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    ((Throwable) throwable).printStackTrace();
  }
}

/*
 * Stateless singleton RxJava Consumer that prints a throwable's stack trace; EventBridge uses it
 * as the error handler of its player-state subscription.
 */
package com.telvovia.stbemu.i.a.tuner;

import io.reactivex.functions.Consumer;

final class StackTraceCallback implements Consumer {
  private static final StackTraceCallback INSTANCE = new StackTraceCallback();

  private StackTraceCallback() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    ((Throwable) throwable).printStackTrace();
  }
}

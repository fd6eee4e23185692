package com.telvovia.stbemu.i.a.tuner;


import b.b.d.d_2;

/**
 * Stateless single instance. The input must be a Throwable, and its stack trace is printed to
 * standard error.
 */
final class ErrorPrinter3 implements d_2 {
    private static final ErrorPrinter3 INSTANCE = new ErrorPrinter3();

    private ErrorPrinter3() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Throwable) o).printStackTrace();
    }
}

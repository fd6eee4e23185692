package com.telvovia.stbemu.i.a.tuner;


import b.b.d.d_2;

/**
 * Stateless, so one shared instance serves every caller. The input must be a Throwable; its stack
 * trace goes to standard error.
 */
final class ErrorPrinter implements d_2 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Throwable) o).printStackTrace();
    }
}

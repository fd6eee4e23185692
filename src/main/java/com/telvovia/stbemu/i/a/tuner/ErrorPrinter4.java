/*
 * RxJava error Consumer that prints each received Throwable's stack trace to standard error;
 * getInstance always returns one shared, stateless instance.
 */
package com.telvovia.stbemu.i.a.tuner;


import io.reactivex.functions.Consumer;

final class ErrorPrinter4 implements Consumer {
    private static final ErrorPrinter4 INSTANCE = new ErrorPrinter4();

    private ErrorPrinter4() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}

/*
 * Behaves like ThrowableLogger: a shared RxJava Consumer that prints the stack trace of each
 * Throwable passed to it.
 */
package com.telvovia.stbemu.player;

import io.reactivex.functions.Consumer;

final class ThrowableLogger2 implements Consumer {
    private static final ThrowableLogger2 INSTANCE = new ThrowableLogger2();

    private ThrowableLogger2() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}

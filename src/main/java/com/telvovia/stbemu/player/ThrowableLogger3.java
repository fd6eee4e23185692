/*
 * Behaves like ThrowableLogger: a shared RxJava Consumer that prints the stack trace of each
 * Throwable passed to it.
 */
package com.telvovia.stbemu.player;

import io.reactivex.functions.Consumer;

final class ThrowableLogger3 implements Consumer {
    private static final ThrowableLogger3 INSTANCE = new ThrowableLogger3();

    private ThrowableLogger3() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}

/*
 * Shared RxJava Consumer that casts each value to Throwable and hands it to
 * MainActivity.access$3500; any other type fails the cast.
 */
package com.telvovia.stbemu;

import io.reactivex.functions.Consumer;

final class MainActivityErrorAction implements Consumer {
    private static final MainActivityErrorAction INSTANCE = new MainActivityErrorAction();

    private MainActivityErrorAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        MainActivity.access$3500((Throwable) object);
    }
}

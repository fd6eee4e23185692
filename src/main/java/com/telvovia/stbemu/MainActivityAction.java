/*
 * Stateless RxJava Consumer kept as one shared instance; each received object is passed unchanged
 * to MainActivity.access$3400.
 */
package com.telvovia.stbemu;

import io.reactivex.functions.Consumer;

final class MainActivityAction implements Consumer {
    private static final MainActivityAction INSTANCE = new MainActivityAction();

    private MainActivityAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        MainActivity.access$3400(object);
    }
}

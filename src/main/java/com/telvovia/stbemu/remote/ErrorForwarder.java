/*
 * A Consumer that passes each error it receives to the wrapped ObservableEmitter as onError. The
 * argument is cast to Throwable, so any other type throws ClassCastException.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class ErrorForwarder implements Consumer {
    private final ObservableEmitter subject;

    private ErrorForwarder(ObservableEmitter subject) {
        this.subject = subject;
    }

    public static Consumer create(ObservableEmitter subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    public void accept(Object error) throws Exception {
        this.subject.onError((Throwable) error);
    }
}

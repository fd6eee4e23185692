/*
 * A Consumer that forwards each value it receives to the wrapped ObservableEmitter as onNext, cast
 * to String. Non-String values throw ClassCastException.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class StringForwarder implements Consumer {
    private final ObservableEmitter subject;

    private StringForwarder(ObservableEmitter subject) {
        this.subject = subject;
    }

    public static Consumer create(ObservableEmitter subject) {
        return new StringForwarder(subject);
    }

    @Override
    public void accept(Object key) throws Exception {
        this.subject.onNext((String) key);
    }
}

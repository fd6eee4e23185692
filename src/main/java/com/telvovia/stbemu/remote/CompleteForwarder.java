/*
 * Adapts an RxJava Action so that running it completes the wrapped ObservableEmitter, letting one
 * stream's end finish another stream.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

final class CompleteForwarder implements Action {
    private final ObservableEmitter subject;

    private CompleteForwarder(ObservableEmitter subject) {
        this.subject = subject;
    }

    public static Action create(ObservableEmitter subject) {
        return new CompleteForwarder(subject);
    }

    @Override
    public void run() throws Exception {
        this.subject.onComplete();
    }
}

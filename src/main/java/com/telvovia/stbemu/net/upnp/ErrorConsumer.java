/*
 * RxJava Consumer that routes each Throwable it receives to the wrapped emitter's onError.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;

final class ErrorConsumer implements Consumer {

    private final ObservableEmitter handler;

    private ErrorConsumer(final ObservableEmitter handler) {
        this.handler = handler;
    }

    public static Consumer create(final ObservableEmitter handler) {
        return new ErrorConsumer(handler);
    }

    @Override
    public void accept(final Object throwable) throws Exception {
        // Once onError runs, the emitter is terminated, so later events sent to it do not reach
        // the subscriber.
        handler.onError((Throwable) throwable);
    }
}

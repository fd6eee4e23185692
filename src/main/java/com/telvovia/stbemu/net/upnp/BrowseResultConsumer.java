/*
 * RxJava Consumer that pushes each value it receives, cast to MediaNode, to the wrapped emitter
 * through onNext.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;

import com.telvovia.stbemu.net.fs.MediaNode;

final class BrowseResultConsumer implements Consumer {

    private final ObservableEmitter handler;

    private BrowseResultConsumer(final ObservableEmitter handler) {
        this.handler = handler;
    }

    public static Consumer create(final ObservableEmitter handler) {
        return new BrowseResultConsumer(handler);
    }

    @Override
    public void accept(final Object mediaNode) throws Exception {
        // A value that is not a MediaNode throws ClassCastException, and accept declares
        // Exception, so the error can propagate to the caller.
        handler.onNext((MediaNode) mediaNode);
    }
}

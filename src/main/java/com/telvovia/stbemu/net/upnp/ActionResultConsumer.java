/*
 * Annimon stream Consumer that forwards each value it receives, cast to MediaFile, into the
 * wrapped RxJava emitter as a next event.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.ObservableEmitter;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.net.fs.MediaFile;

final class ActionResultConsumer implements Consumer {

    private final ObservableEmitter handler;

    private ActionResultConsumer(final ObservableEmitter handler) {
        this.handler = handler;
    }

    public static Consumer create(final ObservableEmitter handler) {
        return new ActionResultConsumer(handler);
    }

    @Override
    public void accept(final Object mediaFile) {
        // A value that is not a MediaFile fails here with ClassCastException.
        handler.onNext((MediaFile) mediaFile);
    }
}

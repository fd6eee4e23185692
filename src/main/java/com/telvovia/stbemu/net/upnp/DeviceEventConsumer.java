/*
 * Annimon stream Consumer that forwards each value it receives, cast to MediaFolder, to the
 * wrapped RxJava emitter through onNext.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.ObservableEmitter;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.net.fs.MediaFolder;

final class DeviceEventConsumer implements Consumer {

    private final ObservableEmitter handler;

    private DeviceEventConsumer(final ObservableEmitter handler) {
        this.handler = handler;
    }

    public static Consumer create(final ObservableEmitter handler) {
        return new DeviceEventConsumer(handler);
    }

    @Override
    public void accept(final Object folder) {
        // The forwarding matches ServiceEventConsumer, and a value that is not a MediaFolder
        // throws ClassCastException.
        handler.onNext((MediaFolder) folder);
    }
}

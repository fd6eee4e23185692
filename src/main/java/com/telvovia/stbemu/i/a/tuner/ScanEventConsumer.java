/*
 * RxJava consumer for a tuner scan stream: each emitted item is cast to InfoProvider.ProviderInfo
 * and passed to onScanEvent of the TunerInterface given to create.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.net.info.InfoProvider;

import io.reactivex.functions.Consumer;

/**
 * Hands each scan result to the TunerInterface given at creation.
 */
final class ScanEventConsumer implements Consumer {
    private final TunerInterface tuner;

    private ScanEventConsumer(TunerInterface tuner) {
        this.tuner = tuner;
    }

    public static Consumer create(TunerInterface tuner) {
        return new ScanEventConsumer(tuner);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any other item type fails here with ClassCastException, which propagates out of accept.
        tuner.onScanEvent((InfoProvider.ProviderInfo) o);
    }
}

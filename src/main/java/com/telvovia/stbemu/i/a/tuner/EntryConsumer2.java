/*
 * Stream Consumer that hands each jcifs SmbFile element to StbApi.logSambaEntry on the captured
 * instance; any other element type throws ClassCastException.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Consumer;
import jcifs.smb.SmbFile;

final class EntryConsumer2 implements Consumer {
    private final StbApi api;

    private EntryConsumer2(StbApi api) {
        this.api = api;
    }

    public static Consumer create(StbApi api) {
        return new EntryConsumer2(api);
    }

    @Override
    public void accept(Object o) {
        this.api.logSambaEntry((SmbFile) o);
    }
}

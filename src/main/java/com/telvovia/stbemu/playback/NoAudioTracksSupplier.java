/*
 * A shared supplier for the case where no player is held. It yields an Observable that completes
 * at once without emitting, so subscribers see an empty track list rather than null.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

import io.reactivex.Observable;

final class NoAudioTracksSupplier implements Supplier {

    private static final NoAudioTracksSupplier INSTANCE = new NoAudioTracksSupplier();

    private NoAudioTracksSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so there are no tracks.
     */
    @Override
    public Object get() {
        return Observable.empty();
    }
}

/*
 * A shared supplier for the case where no player is held. It yields an Observable that completes
 * immediately with no items, so subscribers see no subtitle tracks instead of null.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

import io.reactivex.Observable;

final class NoSubtitleTracksSupplier implements Supplier {

    private static final NoSubtitleTracksSupplier INSTANCE = new NoSubtitleTracksSupplier();

    private NoSubtitleTracksSupplier() {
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

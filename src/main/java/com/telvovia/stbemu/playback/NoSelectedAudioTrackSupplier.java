/*
 * A shared supplier for the case where no player is held. It yields null for the selected audio
 * track, so callers must check for null before using the result.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

final class NoSelectedAudioTrackSupplier implements Supplier {

    private static final NoSelectedAudioTrackSupplier INSTANCE = new NoSelectedAudioTrackSupplier();

    private NoSelectedAudioTrackSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so no track is selected.
     */
    @Override
    public Object get() {
        return null;
    }
}

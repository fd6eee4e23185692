/*
 * A single shared, stateless Supplier whose get returns whatever
 * ExoPlayerEngine.createSubtitleTrackList produces, on each call.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

final class PidSupplier implements Supplier {

    private static final PidSupplier INSTANCE = new PidSupplier();

    private PidSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ExoPlayerEngine.createSubtitleTrackList();
    }

}

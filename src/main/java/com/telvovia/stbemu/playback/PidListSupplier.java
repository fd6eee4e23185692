/*
 * A single shared, stateless Supplier whose get returns whatever
 * ExoPlayerEngine.createAudioTrackList produces, on each call.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

final class PidListSupplier implements Supplier {

    private static final PidListSupplier INSTANCE = new PidListSupplier();

    private PidListSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ExoPlayerEngine.createAudioTrackList();
    }

}

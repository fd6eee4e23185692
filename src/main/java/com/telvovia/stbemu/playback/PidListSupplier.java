package com.telvovia.stbemu.playback;

import com.a.a.a.f_2;

/**
 * Shared supplier; each b() call delegates to ExoPlayerEngine.createAudioTrackList.
 */
final class PidListSupplier implements f_2 {

    private static final PidListSupplier INSTANCE = new PidListSupplier();

    private PidListSupplier() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return ExoPlayerEngine.createAudioTrackList();
    }

}

package com.telvovia.stbemu.playback;

import com.a.a.a.f_2;

/**
 * Shared supplier; each b() call delegates to ExoPlayerEngine.createSubtitleTrackList.
 */
final class PidSupplier implements f_2 {

    private static final PidSupplier INSTANCE = new PidSupplier();

    private PidSupplier() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return ExoPlayerEngine.createSubtitleTrackList();
    }

}

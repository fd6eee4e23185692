package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.google.android.exoplayer2.n;

/**
 * Stateless shared function delegating to ExoPlayerEngine.readPlayerState for the n passed in.
 */
final class ExoPlayerStateFunction implements c_2 {

    private static final ExoPlayerStateFunction INSTANCE = new ExoPlayerStateFunction();

    private ExoPlayerStateFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object instance) {
        return ExoPlayerEngine.readPlayerState((n) instance);
    }

}

package com.telvovia.stbemu.playback;

import android.view.Surface;

import com.a.a.a.b_2;
import com.google.android.exoplayer2.n;

/**
 * Binds a Surface so ExoPlayerEngine.setPlayerSurface can later be applied to the n passed in.
 */
final class SurfaceSetConsumer implements b_2 {

    private final Surface surface;

    private SurfaceSetConsumer(Surface surface) {
        this.surface = surface;
    }

    public static b_2 create(Surface surface) {
        return new SurfaceSetConsumer(surface);
    }

    @Override
    public void a(Object instance) {
        ExoPlayerEngine.setPlayerSurface(surface, (n) instance);
    }

}

/*
 * Holds one Surface fixed at creation. For every SimpleExoPlayer it is given, it calls
 * ExoPlayerEngine.setPlayerSurface with that Surface, so each player it is applied to receives the
 * same surface object.
 */
package com.telvovia.stbemu.playback;

import android.view.Surface;

import com.annimon.stream.function.Consumer;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class SurfaceSetConsumer implements Consumer {

    private final Surface surface;

    private SurfaceSetConsumer(Surface surface) {
        this.surface = surface;
    }

    public static Consumer create(Surface surface) {
        return new SurfaceSetConsumer(surface);
    }

    @Override
    public void accept(Object instance) {
        ExoPlayerEngine.setPlayerSurface(surface, (SimpleExoPlayer) instance);
    }

}

package com.telvovia.stbemu.player;

import android.view.SurfaceHolder;

/**
 * Casts its argument to SurfaceHolder and passes it to addSurfaceCallback; any other type throws
 * ClassCastException.
 */
final class SurfaceDestroyedCallback implements com.annimon.stream.function.Consumer {
    private final VideoPlayer player;

    private SurfaceDestroyedCallback(VideoPlayer player) {
        this.player = player;
    }

    public static com.annimon.stream.function.Consumer create(VideoPlayer player) {
        return new SurfaceDestroyedCallback(player);
    }

    @Override
    public void accept(Object object) {
        player.addSurfaceCallback((SurfaceHolder) object);
    }
}

package com.telvovia.stbemu.player;

import android.view.SurfaceHolder;

/**
 * Casts its argument to SurfaceHolder and passes it to removeSurfaceCallback; any other type
 * throws ClassCastException.
 */
final class SurfaceCreatedCallback implements com.annimon.stream.function.Consumer {
    private final VideoPlayer player;

    private SurfaceCreatedCallback(VideoPlayer player) {
        this.player = player;
    }

    public static com.annimon.stream.function.Consumer create(VideoPlayer player) {
        return new SurfaceCreatedCallback(player);
    }

    @Override
    public void accept(Object object) {
        player.removeSurfaceCallback((SurfaceHolder) object);
    }
}

package com.telvovia.stbemu.player;

import android.view.SurfaceHolder;

/**
 * Casts its argument to SurfaceHolder and passes it to removeSurfaceCallback; any other type
 * throws ClassCastException.
 */
final class SurfaceCreatedCallback implements com.a.a.a.b_2 {
    private final VideoPlayer player;

    private SurfaceCreatedCallback(VideoPlayer player) {
        this.player = player;
    }

    public static com.a.a.a.b_2 create(VideoPlayer player) {
        return new SurfaceCreatedCallback(player);
    }

    @Override
    public void a(Object object) {
        player.removeSurfaceCallback((SurfaceHolder) object);
    }
}

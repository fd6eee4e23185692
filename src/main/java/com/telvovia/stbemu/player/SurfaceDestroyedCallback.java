package com.telvovia.stbemu.player;

import android.view.SurfaceHolder;

/**
 * Casts its argument to SurfaceHolder and passes it to addSurfaceCallback; any other type throws
 * ClassCastException.
 */
final class SurfaceDestroyedCallback implements com.a.a.a.b_2 {
    private final VideoPlayer player;

    private SurfaceDestroyedCallback(VideoPlayer player) {
        this.player = player;
    }

    public static com.a.a.a.b_2 create(VideoPlayer player) {
        return new SurfaceDestroyedCallback(player);
    }

    @Override
    public void a(Object object) {
        player.addSurfaceCallback((SurfaceHolder) object);
    }
}

/*
 * An annimon-stream Consumer that casts its argument to SurfaceHolder and passes it to
 * VideoPlayer.addSurfaceCallback; any other argument type throws ClassCastException.
 */
package com.telvovia.stbemu.player;

import android.view.SurfaceHolder;

import com.annimon.stream.function.Consumer;

final class SurfaceDestroyedCallback implements Consumer {
    private final VideoPlayer player;

    private SurfaceDestroyedCallback(VideoPlayer player) {
        this.player = player;
    }

    public static Consumer create(VideoPlayer player) {
        return new SurfaceDestroyedCallback(player);
    }

    @Override
    public void accept(Object object) {
        player.addSurfaceCallback((SurfaceHolder) object);
    }
}

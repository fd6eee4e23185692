/*
 * An annimon-stream Consumer that casts its argument to SurfaceHolder and passes it to
 * VideoPlayer.removeSurfaceCallback; any other argument type throws ClassCastException.
 */
package com.telvovia.stbemu.player;

import android.view.SurfaceHolder;

import com.annimon.stream.function.Consumer;

final class SurfaceCreatedCallback implements Consumer {
    private final VideoPlayer player;

    private SurfaceCreatedCallback(VideoPlayer player) {
        this.player = player;
    }

    public static Consumer create(VideoPlayer player) {
        return new SurfaceCreatedCallback(player);
    }

    @Override
    public void accept(Object object) {
        player.removeSurfaceCallback((SurfaceHolder) object);
    }
}

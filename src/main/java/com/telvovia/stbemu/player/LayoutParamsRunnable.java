/*
 * Defers VideoPlayer.applyLayoutParams as a Runnable, keeping the player and the params object
 * together until run is called.
 */
package com.telvovia.stbemu.player;

import android.widget.FrameLayout;

final class LayoutParamsRunnable implements Runnable {
    private final VideoPlayer player;
    /**
     * Held by reference, so changes made to these params before run are the ones applied.
     */
    private final FrameLayout.LayoutParams params;

    private LayoutParamsRunnable(VideoPlayer player, FrameLayout.LayoutParams params) {
        this.player = player;
        this.params = params;
    }

    public static Runnable create(VideoPlayer player, FrameLayout.LayoutParams params) {
        return new LayoutParamsRunnable(player, params);
    }

    @Override
    public void run() {
        player.applyLayoutParams(params);
    }
}

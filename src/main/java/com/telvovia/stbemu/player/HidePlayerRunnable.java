/*
 * Wraps a VideoPlayer so its hideShutterView call can be passed on as a Runnable and run later.
 */
package com.telvovia.stbemu.player;

final class HidePlayerRunnable implements Runnable {

    private final VideoPlayer player;

    private HidePlayerRunnable(VideoPlayer player) {
        this.player = player;
    }

    public static Runnable create(VideoPlayer player) {
        return new HidePlayerRunnable(player);
    }

    @Override
    public void run() {
        player.hideShutterView();
    }
}

/*
 * Wraps a VideoPlayer so its showShutterView call can be passed on as a Runnable and run later.
 */
package com.telvovia.stbemu.player;

final class ShowPlayerRunnable implements Runnable {

    private final VideoPlayer player;

    private ShowPlayerRunnable(VideoPlayer player) {
        this.player = player;
    }

    public static Runnable create(VideoPlayer player) {
        return new ShowPlayerRunnable(player);
    }

    @Override
    public void run() {
        player.showShutterView();
    }
}

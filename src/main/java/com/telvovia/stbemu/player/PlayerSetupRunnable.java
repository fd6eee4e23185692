/*
 * Captures a VideoPlayer and a Browser so that VideoPlayer.refreshVideoView(browser) can be passed
 * on as a Runnable and run later, on whatever thread runs it.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.web.Browser;

final class PlayerSetupRunnable implements Runnable {
    private final VideoPlayer player;
    private final Browser browser;

    private PlayerSetupRunnable(VideoPlayer player, Browser browser) {
        this.player = player;
        this.browser = browser;
    }

    public static Runnable create(VideoPlayer player, Browser browser) {
        return new PlayerSetupRunnable(player, browser);
    }

    @Override
    public void run() {
        player.refreshVideoView(browser);
    }
}

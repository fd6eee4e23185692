/*
 * A shared Runnable whose run does nothing; preparePlayer2 posts it to the UI thread.
 */
package com.telvovia.stbemu.playback;

final class NoOpRunnable implements Runnable {
    private static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
    }
}

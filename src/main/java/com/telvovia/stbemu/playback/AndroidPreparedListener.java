/*
 * Forwards each platform prepared callback, with the MediaPlayer that is now ready, to
 * handlePrepared on the engine given to create(). The listener holds that engine, so each engine
 * needs its own instance.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Adapts the platform prepared callback to handlePrepared().
 */
final class AndroidPreparedListener implements MediaPlayer.OnPreparedListener {

    private final AndroidPlayerEngine owner;

    private AndroidPreparedListener(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnPreparedListener create(AndroidPlayerEngine owner) {
        return new AndroidPreparedListener(owner);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.handlePrepared(mp);
    }
}

/*
 * Forwards each platform completion callback, with the MediaPlayer that finished, to
 * handleCompletion on the engine given to create(). Each engine needs its own instance because the
 * listener holds that engine.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Adapts the platform completion callback to handleCompletion().
 */
final class AndroidCompletionListener implements MediaPlayer.OnCompletionListener {

    private final AndroidPlayerEngine owner;

    private AndroidCompletionListener(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnCompletionListener create(AndroidPlayerEngine owner) {
        return new AndroidCompletionListener(owner);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.handleCompletion(mp);
    }
}

/*
 * Passes each MediaPlayer error callback, with its what and extra codes, to the owning
 * AndroidPlayerEngine's handleError and returns that method's answer to the player; instances are
 * made through create.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class AndroidErrorListener implements MediaPlayer.OnErrorListener {

    private final AndroidPlayerEngine owner;

    private AndroidErrorListener(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnErrorListener create(AndroidPlayerEngine owner) {
        return new AndroidErrorListener(owner);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return owner.handleError(mp, what, extra);
    }
}

/*
 * Passes each MediaPlayer info callback, with its what and extra codes, to the owning
 * AndroidPlayerEngine's handleInfo and returns that method's boolean answer to the player;
 * instances are made through create.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class AndroidInfoListener implements MediaPlayer.OnInfoListener {

    private final AndroidPlayerEngine owner;

    private AndroidInfoListener(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnInfoListener create(AndroidPlayerEngine owner) {
        return new AndroidInfoListener(owner);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return owner.handleInfo(mp, what, extra);
    }
}

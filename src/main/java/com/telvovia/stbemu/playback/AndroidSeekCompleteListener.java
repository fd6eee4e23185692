/*
 * Tells the owning AndroidPlayerEngine that a MediaPlayer seek has finished by calling its
 * handleSeekComplete with the reporting player; holds only the owner, set once through create.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class AndroidSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    private final AndroidPlayerEngine owner;

    private AndroidSeekCompleteListener(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnSeekCompleteListener create(AndroidPlayerEngine owner) {
        return new AndroidSeekCompleteListener(owner);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        owner.handleSeekComplete(mp);
    }
}

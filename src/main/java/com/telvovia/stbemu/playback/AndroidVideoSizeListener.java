/*
 * Forwards each MediaPlayer video size change, with the new width and height, to the owning
 * AndroidPlayerEngine's handleVideoSizeChanged; the listener holds only its owner, fixed once
 * through create.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class AndroidVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    private final AndroidPlayerEngine owner;

    private AndroidVideoSizeListener(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnVideoSizeChangedListener create(AndroidPlayerEngine owner) {
        return new AndroidVideoSizeListener(owner);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.handleVideoSizeChanged(mp, width, height);
    }
}

package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Stateless, so one shared instance serves every engine; buffering updates go to access$3000.
 */
final class AndroidBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    private static final AndroidBufferingListener INSTANCE = new AndroidBufferingListener();

    private AndroidBufferingListener() {
    }

    public static MediaPlayer.OnBufferingUpdateListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        AndroidPlayerEngine.access$3000(mp, percent);
    }
}

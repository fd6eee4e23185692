/*
 * One shared, stateless listener forwards every IMediaPlayer buffering update, with its percent,
 * to the static IjkPlayer.access$3000; getInstance always returns that single instance.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    private static final IjkBufferingListener INSTANCE = new IjkBufferingListener();

    private IjkBufferingListener() {
    }

    public static IMediaPlayer.OnBufferingUpdateListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        IjkPlayer.access$3000(mp, percent);
    }
}

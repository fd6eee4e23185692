/*
 * Forwards each IMediaPlayer video size change to the owning IjkPlayer's onVideoSizeChanged,
 * passing the player, width, height, sarNum and sarDen unchanged; the owner is fixed once through
 * create.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    private final IjkPlayer owner;

    private IjkVideoSizeListener(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnVideoSizeChangedListener create(IjkPlayer owner) {
        return new IjkVideoSizeListener(owner);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        owner.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
    }
}

/*
 * Passes each IMediaPlayer info event, with its what and extra codes, to the owning IjkPlayer's
 * onInfo and returns that method's boolean answer to the player.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkInfoListener implements IMediaPlayer.OnInfoListener {

    private final IjkPlayer owner;

    private IjkInfoListener(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnInfoListener create(IjkPlayer owner) {
        return new IjkInfoListener(owner);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return owner.onInfo(mp, what, extra);
    }
}

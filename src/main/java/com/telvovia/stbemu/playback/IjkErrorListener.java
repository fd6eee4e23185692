/*
 * Passes each IMediaPlayer error, with its what and extra codes, to the owning IjkPlayer's onError
 * and returns that method's boolean answer to the player.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkErrorListener implements IMediaPlayer.OnErrorListener {

    private final IjkPlayer owner;

    private IjkErrorListener(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnErrorListener create(IjkPlayer owner) {
        return new IjkErrorListener(owner);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return owner.onError(mp, what, extra);
    }
}

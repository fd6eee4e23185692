/*
 * Passes each IMediaPlayer prepared callback to the owning IjkPlayer's onPrepared with the
 * prepared player; the owner is fixed once through create.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkPreparedListener implements IMediaPlayer.OnPreparedListener {

    private final IjkPlayer owner;

    private IjkPreparedListener(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnPreparedListener create(IjkPlayer owner) {
        return new IjkPreparedListener(owner);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        owner.onPrepared(mp);
    }
}

/*
 * Passes each IMediaPlayer seek-complete callback to the owning IjkPlayer's onSeekComplete with
 * the reporting player; the listener keeps only that owner, set once through create.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    private final IjkPlayer owner;

    private IjkSeekCompleteListener(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnSeekCompleteListener create(IjkPlayer owner) {
        return new IjkSeekCompleteListener(owner);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        owner.onSeekComplete(mp);
    }
}

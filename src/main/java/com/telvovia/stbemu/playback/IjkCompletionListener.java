/*
 * Passes each IMediaPlayer completion to the owning IjkPlayer's onCompletion with the finished
 * player; the owner is fixed once, when create builds the listener.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class IjkCompletionListener implements IMediaPlayer.OnCompletionListener {

    private final IjkPlayer owner;

    private IjkCompletionListener(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnCompletionListener create(IjkPlayer owner) {
        return new IjkCompletionListener(owner);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        owner.onCompletion(mp);
    }
}

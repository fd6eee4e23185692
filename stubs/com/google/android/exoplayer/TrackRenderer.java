// Stand-in for ExoPlayer 1's TrackRenderer (r1.5, not served by any registry): the tracks a
// renderer offers and the messages it takes.
package com.google.android.exoplayer;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {

    protected abstract int getTrackCount();

    protected abstract MediaFormat getFormat(int track);

    @Override
    public void handleMessage(int what, Object object) throws ExoPlaybackException {
    }
}

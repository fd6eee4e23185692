// Stand-in for ExoPlayer 1's DummyTrackRenderer (r1.5, not served by any registry): a renderer
// with no tracks, for a slot that has none.
package com.google.android.exoplayer;

public final class DummyTrackRenderer extends TrackRenderer {

    @Override
    protected int getTrackCount() {
        return 0;
    }

    @Override
    protected MediaFormat getFormat(int track) {
        throw new IllegalStateException();
    }
}

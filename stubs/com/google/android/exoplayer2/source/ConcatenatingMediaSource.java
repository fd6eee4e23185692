// Stand-in for ExoPlayer 2's ConcatenatingMediaSource (r2.0, not served by any registry): the
// sources played one after another; it holds them and loads nothing.
package com.google.android.exoplayer2.source;

public final class ConcatenatingMediaSource implements MediaSource {

    private final MediaSource[] mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }
}

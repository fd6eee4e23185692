// Stand-in for ExoPlayer 2's TrackSelections (r2.0, not served by any registry): one selection per
// renderer (null where none) and the selector's info about them.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelections<T> {

    public final T info;
    public final int length;
    private final TrackSelection[] trackSelections;

    public TrackSelections(T info, TrackSelection... trackSelections) {
        this.info = info;
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public TrackSelection get(int index) {
        return trackSelections[index];
    }
}

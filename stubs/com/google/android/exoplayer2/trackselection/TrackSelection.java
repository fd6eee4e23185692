// Stand-in for ExoPlayer 2's TrackSelection (r2.0, not served by any registry): the tracks chosen
// from one TrackGroup, and the Factory that builds a selection.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackSelection {

    interface Factory {
        TrackSelection createTrackSelection(TrackGroup group, int... tracks);
    }

    TrackGroup getTrackGroup();

    /** The index in this selection of the group's track at indexInTrackGroup, or -1. */
    int indexOf(int indexInTrackGroup);
}

package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.google.android.exoplayer2.h.e_2;
import com.google.android.exoplayer2.h.g;

/**
 * Holds the track index, group index and track group, so ExoPlayerEngine.collectTrackInfo runs
 * only when an e_2.a_2 is passed to a().
 */
final class TrackGroupSelectionFunction implements c_2 {

    private final ExoPlayerEngine target;
    private final int trackIndex;
    private final int groupIndex;
    private final g trackGroup;

    private TrackGroupSelectionFunction(ExoPlayerEngine target,
                                        int trackIndex,
                                        int groupIndex,
                                        g trackGroup)
    {
        this.target = target;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
    }

    public static c_2 create(ExoPlayerEngine target,
                             int trackIndex,
                             int groupIndex,
                             g trackGroup)
    {
        return new TrackGroupSelectionFunction(target, trackIndex, groupIndex, trackGroup);
    }

    @Override
    public Object a(Object instance) {
        // The input must be an e_2.a_2, or the cast throws ClassCastException.
        return target.collectTrackInfo(trackIndex, groupIndex, trackGroup, (e_2.a_2) instance);
    }

}

package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.h.e_2;
import com.google.android.exoplayer2.h.g;

/**
 * Holds the track index, group index and track group, so ExoPlayerEngine.collectTrackInfo runs
 * only when an e_2.a_2 is passed to a().
 */
final class TrackGroupSelectionFunction implements Function {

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

    public static Function create(ExoPlayerEngine target,
                             int trackIndex,
                             int groupIndex,
                             g trackGroup)
    {
        return new TrackGroupSelectionFunction(target, trackIndex, groupIndex, trackGroup);
    }

    @Override
    public Object apply(Object instance) {
        // The input must be an e_2.a_2, or the cast throws ClassCastException.
        return target.collectTrackInfo(trackIndex, groupIndex, trackGroup, (e_2.a_2) instance);
    }

}

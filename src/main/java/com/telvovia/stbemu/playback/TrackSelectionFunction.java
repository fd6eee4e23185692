package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.google.android.exoplayer2.h.e_2;
import com.google.android.exoplayer2.h.g;

import b.b.f_2;

/**
 * Captures the arguments for ExoPlayerEngine.loadTrackList so the call can wait until an e_2.a_2
 * value arrives as the function input. One instance serves one track, group and callback
 * combination.
 */
final class TrackSelectionFunction implements c_2 {

    private final ExoPlayerEngine target;
    private final int trackIndex;
    private final int groupIndex;
    private final g trackGroup;
    private final f_2 callback;

    private TrackSelectionFunction(ExoPlayerEngine target,
                                   int trackIndex,
                                   int groupIndex,
                                   g trackGroup,
                                   f_2 callback)
    {
        this.target = target;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.callback = callback;
    }

    public static c_2 create(ExoPlayerEngine target,
                             int trackIndex,
                             int groupIndex,
                             g trackGroup,
                             f_2 callback)
    {
        return new TrackSelectionFunction(target, trackIndex, groupIndex, trackGroup, callback);
    }

    @Override
    public Object a(Object instance) {
        // The input must be an e_2.a_2, or the cast throws ClassCastException.
        return target.loadTrackList(trackIndex, groupIndex, trackGroup, callback, (e_2.a_2) instance);
    }

}

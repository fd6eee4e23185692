/*
 * Binds an ExoPlayerEngine to a track index, a group index and a TrackSelections value. When
 * applied to a MappingTrackSelector.MappedTrackInfo, it passes all four to target.collectTrackInfo
 * and returns that result unchanged. The constructor is private, so create is the only way to
 * build one, and every field is final. Applying the same instance again repeats the call with the
 * same bound values.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelections;

final class TrackGroupSelectionFunction implements Function {

    private final ExoPlayerEngine target;
    private final int trackIndex;
    private final int groupIndex;
    private final TrackSelections trackGroup;

    private TrackGroupSelectionFunction(ExoPlayerEngine target,
                                        int trackIndex,
                                        int groupIndex,
                                        TrackSelections trackGroup)
    {
        this.target = target;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
    }

    public static Function create(ExoPlayerEngine target,
                             int trackIndex,
                             int groupIndex,
                             TrackSelections trackGroup)
    {
        return new TrackGroupSelectionFunction(target, trackIndex, groupIndex, trackGroup);
    }

    @Override
    public Object apply(Object instance) {
        // Input that is not a MappedTrackInfo fails this cast before the engine is reached.
        return target.collectTrackInfo(trackIndex, groupIndex, trackGroup, (MappingTrackSelector.MappedTrackInfo) instance);
    }

}

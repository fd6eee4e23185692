/*
 * Binds an ExoPlayerEngine and a track index. When applied to a MappingTrackSelector, it returns
 * whatever target.selectTrack gives for that index. Both fields are final, so one instance can be
 * applied to several selectors.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

final class TrackIndexFunction implements Function {

    private final ExoPlayerEngine target;
    private final int trackIndex;

    private TrackIndexFunction(ExoPlayerEngine target,
                               int trackIndex)
    {
        this.target = target;
        this.trackIndex = trackIndex;
    }

    public static Function create(ExoPlayerEngine target, int trackIndex) {
        return new TrackIndexFunction(target, trackIndex);
    }

    @Override
    public Object apply(Object instance) {
        // Input that is not a MappingTrackSelector fails this cast.
        return target.selectTrack(trackIndex, (MappingTrackSelector) instance);
    }

}

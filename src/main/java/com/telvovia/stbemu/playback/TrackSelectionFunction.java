/*
 * Binds an ExoPlayerEngine to a track index, a group index, a TrackSelections value and an
 * ObservableEmitter. When applied to a MappingTrackSelector.MappedTrackInfo, it passes all of them
 * to target.loadTrackList and returns that result. The constructor is private, so create is the
 * only way to build one.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelections;

import io.reactivex.ObservableEmitter;

final class TrackSelectionFunction implements Function {

    private final ExoPlayerEngine target;
    private final int trackIndex;
    private final int groupIndex;
    private final TrackSelections trackGroup;
    /**
     * Stored and passed on unchanged. loadTrackList alone decides what reaches the subscriber
     * behind this emitter.
     */
    private final ObservableEmitter callback;

    private TrackSelectionFunction(ExoPlayerEngine target,
                                   int trackIndex,
                                   int groupIndex,
                                   TrackSelections trackGroup,
                                   ObservableEmitter callback)
    {
        this.target = target;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.callback = callback;
    }

    public static Function create(ExoPlayerEngine target,
                             int trackIndex,
                             int groupIndex,
                             TrackSelections trackGroup,
                             ObservableEmitter callback)
    {
        return new TrackSelectionFunction(target, trackIndex, groupIndex, trackGroup, callback);
    }

    @Override
    public Object apply(Object instance) {
        // Input that is not a MappedTrackInfo fails this cast before the engine or the emitter is
        // reached.
        return target.loadTrackList(trackIndex, groupIndex, trackGroup, callback, (MappingTrackSelector.MappedTrackInfo) instance);
    }

}

// Stand-in for ExoPlayer 2's DefaultTrackSelector (r2.0, not served by any registry): without an
// override, a video renderer gets the first group through the adaptive factory it was given, an
// audio renderer the first track of the first group, and a text renderer nothing.
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class DefaultTrackSelector extends MappingTrackSelector {

    private final TrackSelection.Factory adaptiveVideoTrackSelectionFactory;

    public DefaultTrackSelector(Handler eventHandler,
            TrackSelection.Factory adaptiveVideoTrackSelectionFactory) {
        super(eventHandler);
        this.adaptiveVideoTrackSelectionFactory = adaptiveVideoTrackSelectionFactory;
    }

    @Override
    protected TrackSelection selectTrack(int rendererType, TrackGroupArray groups) {
        if (groups.length == 0) {
            return null;
        }
        TrackGroup group = groups.get(0);
        if (rendererType == 2) {
            int[] tracks = new int[group.length];
            for (int i = 0; i < tracks.length; i++) {
                tracks[i] = i;
            }
            return adaptiveVideoTrackSelectionFactory.createTrackSelection(group, tracks);
        } else if (rendererType == 1) {
            return new FixedTrackSelection(group, 0);
        }
        return null;
    }
}

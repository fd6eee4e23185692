// Stand-in for ExoPlayer 2's AdaptiveVideoTrackSelection (r2.0, not served by any registry): the
// tracks it is given, and its Factory; the stand-in player never switches between them.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveVideoTrackSelection extends BaseTrackSelection {

    public static final class Factory implements TrackSelection.Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }

        @Override
        public AdaptiveVideoTrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            return new AdaptiveVideoTrackSelection(group, tracks);
        }
    }

    public AdaptiveVideoTrackSelection(TrackGroup group, int... tracks) {
        super(group, tracks);
    }
}

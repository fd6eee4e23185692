// Stand-in for ExoPlayer 2's ExoPlayerFactory (r2.0, not served by any registry): builds the
// stand-in SimpleExoPlayer around the given track selector.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector<?> trackSelector,
            LoadControl loadControl, DrmSessionManager drmSessionManager, boolean preferExtensionDecoders) {
        return new SimpleExoPlayer(trackSelector);
    }
}

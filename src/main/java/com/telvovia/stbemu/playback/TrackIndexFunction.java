package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.google.android.exoplayer2.h.e_2;

/**
 * Binds a track index so ExoPlayerEngine.selectTrack runs against the e_2 passed to a().
 */
final class TrackIndexFunction implements c_2 {

    private final ExoPlayerEngine target;
    private final int trackIndex;

    private TrackIndexFunction(ExoPlayerEngine target,
                               int trackIndex)
    {
        this.target = target;
        this.trackIndex = trackIndex;
    }

    public static c_2 create(ExoPlayerEngine target, int trackIndex) {
        return new TrackIndexFunction(target, trackIndex);
    }

    @Override
    public Object a(Object instance) {
        return target.selectTrack(trackIndex, (e_2) instance);
    }

}

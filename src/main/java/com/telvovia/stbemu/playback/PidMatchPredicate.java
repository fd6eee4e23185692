package com.telvovia.stbemu.playback;

import com.a.a.a.e_2;
import com.telvovia.stbemu.player.TrackInfo;

/**
 * Stateless shared predicate that tests each TrackInfo with ExoPlayerEngine.matchesAudioTrack.
 */
final class PidMatchPredicate implements e_2 {

    private static final PidMatchPredicate INSTANCE = new PidMatchPredicate();

    private PidMatchPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object instance) {
        return ExoPlayerEngine.matchesAudioTrack((TrackInfo) instance);
    }

}

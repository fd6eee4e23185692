/*
 * A single shared, stateless Predicate that casts each item to TrackInfo and passes it only when
 * ExoPlayerEngine.matchesAudioTrack returns true for it. Input of any other type fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.player.TrackInfo;

final class PidMatchPredicate implements Predicate {

    private static final PidMatchPredicate INSTANCE = new PidMatchPredicate();

    private PidMatchPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object instance) {
        return ExoPlayerEngine.matchesAudioTrack((TrackInfo) instance);
    }

}

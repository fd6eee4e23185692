/*
 * Stateless singleton Optional predicate that casts its argument to MediaPlayer and passes it only
 * when non-null; findAudioTracks filters its player holder with it. A non-MediaPlayer argument
 * throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.annimon.stream.function.Predicate;

final class NonNullPlayerPredicate implements Predicate {

    private static final NonNullPlayerPredicate INSTANCE = new NonNullPlayerPredicate();

    private NonNullPlayerPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        MediaPlayer player = (MediaPlayer) o;
        boolean b = player != null;
        return b;
    }
}

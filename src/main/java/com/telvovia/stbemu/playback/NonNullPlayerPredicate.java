package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Stateless shared filter that accepts only non-null players. A non-MediaPlayer argument fails the
 * cast with ClassCastException.
 */
final class NonNullPlayerPredicate implements com.annimon.stream.function.Predicate {

    private static final NonNullPlayerPredicate INSTANCE = new NonNullPlayerPredicate();

    private NonNullPlayerPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        MediaPlayer player = (MediaPlayer) o;
        boolean b = player != null;
        return b;
    }
}

package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Stateless shared filter that accepts only non-null players. A non-MediaPlayer argument fails the
 * cast with ClassCastException.
 */
final class NonNullPlayerPredicate implements com.a.a.a.e_2 {

    private static final NonNullPlayerPredicate INSTANCE = new NonNullPlayerPredicate();

    private NonNullPlayerPredicate() {
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        MediaPlayer player = (MediaPlayer) o;
        boolean b = player != null;
        return b;
    }
}

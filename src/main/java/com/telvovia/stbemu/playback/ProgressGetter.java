package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.telvovia.stbemu.player.Player;

/**
 * Stateless shared adapter that returns getDuration2() of the Player passed in.
 */
final class ProgressGetter implements c_2 {

    private static final ProgressGetter INSTANCE = new ProgressGetter();

    private ProgressGetter() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object instance) {
        return ((Player) instance).getDuration2();
    }

}

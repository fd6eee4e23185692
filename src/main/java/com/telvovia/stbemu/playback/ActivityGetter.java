/*
 * Stateless shared Function that maps a Player to the result of its getActivity; getInstance
 * always returns the same object.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class ActivityGetter implements Function {

    private static final ActivityGetter INSTANCE = new ActivityGetter();

    private ActivityGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getActivity();
    }
}

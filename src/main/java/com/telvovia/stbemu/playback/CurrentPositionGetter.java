/*
 * A stateless function that maps a Player to its getCurrentPosition2() result, so one shared
 * instance serves every call. A non-Player argument fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class CurrentPositionGetter implements Function {

    private static final CurrentPositionGetter INSTANCE = new CurrentPositionGetter();

    private CurrentPositionGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getCurrentPosition2();
    }
}

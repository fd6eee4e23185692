/*
 * A stateless function that maps a Player to its getPosition() result, so one shared instance
 * serves every call. Any other argument fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class PositionGetter implements Function {

    private static final PositionGetter INSTANCE = new PositionGetter();

    private PositionGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getPosition();
    }
}

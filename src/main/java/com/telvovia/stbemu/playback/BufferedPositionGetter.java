/*
 * A stateless function that maps a Player to its getBufferedPosition() result, so one shared
 * instance serves every call. Any other argument type fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class BufferedPositionGetter implements Function {

    private static final BufferedPositionGetter INSTANCE = new BufferedPositionGetter();

    private BufferedPositionGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getBufferedPosition();
    }
}

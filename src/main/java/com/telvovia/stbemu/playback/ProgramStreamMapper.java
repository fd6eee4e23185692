/*
 * Stateless singleton Function that casts its argument to Player and returns that player's
 * isPlaying2() result boxed as a Boolean; any other argument type throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class ProgramStreamMapper implements Function {

    private static final ProgramStreamMapper INSTANCE = new ProgramStreamMapper();

    private ProgramStreamMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).isPlaying2();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

/**
 * Stateless shared mapper from a Player to its isPlaying2() result, which is autoboxed to Boolean.
 */
final class ProgramStreamMapper implements com.annimon.stream.function.Function {

    private static final ProgramStreamMapper INSTANCE = new ProgramStreamMapper();

    private ProgramStreamMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).isPlaying2();
    }
}

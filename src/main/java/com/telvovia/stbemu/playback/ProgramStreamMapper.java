package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

/**
 * Stateless shared mapper from a Player to its isPlaying2() result, which is autoboxed to Boolean.
 */
final class ProgramStreamMapper implements com.a.a.a.c_2 {

    private static final ProgramStreamMapper INSTANCE = new ProgramStreamMapper();

    private ProgramStreamMapper() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).isPlaying2();
    }
}

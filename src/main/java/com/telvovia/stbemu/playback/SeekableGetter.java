package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SeekableGetter implements com.a.a.a.c_2 {

    private static final SeekableGetter INSTANCE = new SeekableGetter();

    private SeekableGetter() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    /**
     * The result is boxed to Boolean; AutoPlayer.isSeekable casts it back.
     */
    @Override
    public Object a(Object player) {
        return ((Player) player).isSeekable();
    }
}

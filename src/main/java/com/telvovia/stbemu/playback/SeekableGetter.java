package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SeekableGetter implements com.annimon.stream.function.Function {

    private static final SeekableGetter INSTANCE = new SeekableGetter();

    private SeekableGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    /**
     * The result is boxed to Boolean; AutoPlayer.isSeekable casts it back.
     */
    @Override
    public Object apply(Object player) {
        return ((Player) player).isSeekable();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class BufferedPositionGetter implements com.annimon.stream.function.Function {

    private static final BufferedPositionGetter INSTANCE = new BufferedPositionGetter();

    private BufferedPositionGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getBufferedPosition();
    }
}

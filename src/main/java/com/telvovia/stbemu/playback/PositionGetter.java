package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class PositionGetter implements com.annimon.stream.function.Function {

    private static final PositionGetter INSTANCE = new PositionGetter();

    private PositionGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getPosition();
    }
}

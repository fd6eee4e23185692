package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class CurrentPositionGetter implements com.annimon.stream.function.Function {

    private static final CurrentPositionGetter INSTANCE = new CurrentPositionGetter();

    private CurrentPositionGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getCurrentPosition2();
    }
}

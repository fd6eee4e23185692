package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class NameGetter implements com.annimon.stream.function.Function {

    private static final NameGetter INSTANCE = new NameGetter();

    private NameGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getName();
    }
}

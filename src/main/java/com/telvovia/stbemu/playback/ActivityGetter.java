package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class ActivityGetter implements com.annimon.stream.function.Function {

    private static final ActivityGetter INSTANCE = new ActivityGetter();

    private ActivityGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getActivity();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class ReleaseAction implements com.annimon.stream.function.Consumer {

    private static final ReleaseAction INSTANCE = new ReleaseAction();

    private ReleaseAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).attachSurface();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class PauseAction implements com.annimon.stream.function.Consumer {

    private static final PauseAction INSTANCE = new PauseAction();

    private PauseAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).pause2();
    }
}

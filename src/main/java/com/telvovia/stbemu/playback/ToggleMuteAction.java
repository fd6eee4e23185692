package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class ToggleMuteAction implements com.annimon.stream.function.Consumer {

    private static final ToggleMuteAction INSTANCE = new ToggleMuteAction();

    private ToggleMuteAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).toggleMute();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class StopPlayerAction implements com.annimon.stream.function.Consumer {

    private static final StopPlayerAction INSTANCE = new StopPlayerAction();

    private StopPlayerAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).stop2();
    }
}

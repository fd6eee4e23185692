package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class DetachSurfaceAction implements com.annimon.stream.function.Consumer {

    private static final DetachSurfaceAction INSTANCE = new DetachSurfaceAction();

    private DetachSurfaceAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).pause2();
    }
}

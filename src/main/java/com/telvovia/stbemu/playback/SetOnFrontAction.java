package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SetOnFrontAction implements com.annimon.stream.function.Consumer {

    private final boolean onFront;

    private SetOnFrontAction(boolean onFront) {
        this.onFront = onFront;
    }

    public static com.annimon.stream.function.Consumer create(boolean onFront) {
        return new SetOnFrontAction(onFront);
    }

    /**
     * The flag is captured once; a new action is built per AutoPlayer.setOnFront call.
     */
    @Override
    public void accept(Object player) {
        ((Player) player).setOnFront(onFront);
    }
}

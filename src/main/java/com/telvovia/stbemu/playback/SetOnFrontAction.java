package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SetOnFrontAction implements com.a.a.a.b_2 {

    private final boolean onFront;

    private SetOnFrontAction(boolean onFront) {
        this.onFront = onFront;
    }

    public static com.a.a.a.b_2 create(boolean onFront) {
        return new SetOnFrontAction(onFront);
    }

    /**
     * The flag is captured once; a new action is built per AutoPlayer.setOnFront call.
     */
    @Override
    public void a(Object player) {
        ((Player) player).setOnFront(onFront);
    }
}

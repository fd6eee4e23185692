package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class Release3Action implements com.a.a.a.b_2 {

    private static final Release3Action INSTANCE = new Release3Action();

    private Release3Action() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless, so a single shared instance is reused for every release3 call.
     */
    @Override
    public void a(Object player) {
        ((Player) player).release3();
    }
}

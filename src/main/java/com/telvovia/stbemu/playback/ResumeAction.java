package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class ResumeAction implements com.a.a.a.b_2 {

    private static final ResumeAction INSTANCE = new ResumeAction();

    private ResumeAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless, so a single shared instance is reused for every onResume call.
     */
    @Override
    public void a(Object player) {
        ((Player) player).onResume();
    }
}

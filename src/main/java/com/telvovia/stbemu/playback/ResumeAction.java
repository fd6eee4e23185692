/*
 * A shared stateless Consumer that calls onResume on the Player it receives. One instance serves
 * every call because it carries no arguments.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class ResumeAction implements Consumer {

    private static final ResumeAction INSTANCE = new ResumeAction();

    private ResumeAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).onResume();
    }
}

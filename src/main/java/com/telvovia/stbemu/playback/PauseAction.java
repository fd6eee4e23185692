/*
 * A shared, stateless consumer that calls pause2 on the Player it receives. A non-Player argument
 * fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class PauseAction implements Consumer {

    private static final PauseAction INSTANCE = new PauseAction();

    private PauseAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).pause2();
    }
}

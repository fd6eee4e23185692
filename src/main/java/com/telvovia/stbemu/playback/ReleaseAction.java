/*
 * A shared, stateless consumer that calls attachSurface on the Player it receives. A non-Player
 * argument fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class ReleaseAction implements Consumer {

    private static final ReleaseAction INSTANCE = new ReleaseAction();

    private ReleaseAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).attachSurface();
    }
}

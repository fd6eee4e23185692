/*
 * A shared, stateless consumer that calls stop3 on the Player it receives. A non-Player argument
 * fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class Stop3Action implements Consumer {

    private static final Stop3Action INSTANCE = new Stop3Action();

    private Stop3Action() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).stop3();
    }
}

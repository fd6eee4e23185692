/*
 * A shared, stateless consumer that calls stop2 on the Player it receives. A non-Player argument
 * fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class StopPlayerAction implements Consumer {

    private static final StopPlayerAction INSTANCE = new StopPlayerAction();

    private StopPlayerAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).stop2();
    }
}

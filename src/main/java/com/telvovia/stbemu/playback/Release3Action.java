/*
 * A shared stateless Consumer that calls release3 on the Player it receives. One instance serves
 * every call because it carries no arguments.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class Release3Action implements Consumer {

    private static final Release3Action INSTANCE = new Release3Action();

    private Release3Action() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).release3();
    }
}

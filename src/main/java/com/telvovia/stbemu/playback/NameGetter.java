/*
 * A stateless function that maps a Player to its getName() result, so one shared instance serves
 * every call. Any other argument fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class NameGetter implements Function {

    private static final NameGetter INSTANCE = new NameGetter();

    private NameGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getName();
    }
}

/*
 * A single shared, stateless Function that casts each item to Player and returns the value of its
 * getDuration2. Input of any other type fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class ProgressGetter implements Function {

    private static final ProgressGetter INSTANCE = new ProgressGetter();

    private ProgressGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        return ((Player) instance).getDuration2();
    }

}

/*
 * A shared stateless Function that reads isSeekable from a Player. The result comes back boxed as
 * Object, so callers cast the mapped value.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class SeekableGetter implements Function {

    private static final SeekableGetter INSTANCE = new SeekableGetter();

    private SeekableGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).isSeekable();
    }
}

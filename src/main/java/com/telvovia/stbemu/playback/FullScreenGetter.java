/*
 * A shared stateless Function that reads isFullScreen from a Player. The boolean comes back boxed
 * as Object, so callers cast the mapped result.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class FullScreenGetter implements Function {

    private static final FullScreenGetter INSTANCE = new FullScreenGetter();

    private FullScreenGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).isFullScreen();
    }
}

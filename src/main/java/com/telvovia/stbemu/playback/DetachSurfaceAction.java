/*
 * A shared, stateless consumer that calls pause2 on the Player it receives. Because it keeps no
 * state, the single instance can be reused for every call.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class DetachSurfaceAction implements Consumer {

    private static final DetachSurfaceAction INSTANCE = new DetachSurfaceAction();

    private DetachSurfaceAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).pause2();
    }
}

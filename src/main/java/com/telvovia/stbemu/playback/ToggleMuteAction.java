/*
 * A shared, stateless consumer that calls toggleMute on the Player it receives. Applying it twice
 * returns the player to its earlier mute setting.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class ToggleMuteAction implements Consumer {

    private static final ToggleMuteAction INSTANCE = new ToggleMuteAction();

    private ToggleMuteAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object player) {
        ((Player) player).toggleMute();
    }
}

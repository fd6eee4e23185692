/*
 * A Consumer holding a fullScreen flag that calls setFullScreen2 with it on the Player it
 * receives. It is created per call because the flag is captured at creation.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SetFullScreenAction implements Consumer {

    private final boolean fullScreen;

    private SetFullScreenAction(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public static Consumer create(boolean fullScreen) {
        return new SetFullScreenAction(fullScreen);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setFullScreen2(fullScreen);
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class FullScreenGetter implements com.a.a.a.c_2 {

    private static final FullScreenGetter INSTANCE = new FullScreenGetter();

    private FullScreenGetter() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless shared instance; the boxed Boolean is cast back by AutoPlayer.isFullScreen.
     */
    @Override
    public Object a(Object player) {
        return ((Player) player).isFullScreen();
    }
}

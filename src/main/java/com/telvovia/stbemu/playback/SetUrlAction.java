package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SetUrlAction implements com.a.a.a.c_2 {

    private final String url;
    private final boolean flag;
    private final String extra;

    private SetUrlAction(String url, boolean flag, String extra) {
        this.url = url;
        this.flag = flag;
        this.extra = extra;
    }

    public static com.a.a.a.c_2 create(String url, boolean flag, String extra) {
        return new SetUrlAction(url, flag, extra);
    }

    /**
     * Returns the player's setUrl result boxed, which AutoPlayer.setUrl casts back to Boolean;
     * arguments pass unchanged.
     */
    @Override
    public Object a(Object player) {
        return ((Player) player).setUrl(url, flag, extra);
    }
}

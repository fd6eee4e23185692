/*
 * A Function holding a url, a flag and an extra string that calls the three-argument setUrl on the
 * Player it receives. It returns that call's boolean boxed, so an Optional's map can yield it or
 * fall back.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class SetUrlAction implements Function {

    private final String url;
    private final boolean flag;
    private final String extra;

    private SetUrlAction(String url, boolean flag, String extra) {
        this.url = url;
        this.flag = flag;
        this.extra = extra;
    }

    public static Function create(String url, boolean flag, String extra) {
        return new SetUrlAction(url, flag, extra);
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).setUrl(url, flag, extra);
    }
}

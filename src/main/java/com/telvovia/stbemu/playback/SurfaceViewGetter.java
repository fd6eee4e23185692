/*
 * A stateless function that maps a Player to its getSurfaceView() result, so one shared instance
 * serves every call. Any other argument type fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class SurfaceViewGetter implements Function {

    private static final SurfaceViewGetter INSTANCE = new SurfaceViewGetter();

    private SurfaceViewGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getSurfaceView();
    }
}

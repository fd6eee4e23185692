package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SurfaceViewGetter implements com.annimon.stream.function.Function {

    private static final SurfaceViewGetter INSTANCE = new SurfaceViewGetter();

    private SurfaceViewGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getSurfaceView();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class VolumeGetter implements com.annimon.stream.function.Function {

    private static final VolumeGetter INSTANCE = new VolumeGetter();

    private VolumeGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getVolume();
    }
}

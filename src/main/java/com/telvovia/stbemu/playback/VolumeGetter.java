/*
 * A stateless function that maps a Player to its getVolume() result, so one shared instance serves
 * every call. A non-Player argument fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class VolumeGetter implements Function {

    private static final VolumeGetter INSTANCE = new VolumeGetter();

    private VolumeGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getVolume();
    }
}

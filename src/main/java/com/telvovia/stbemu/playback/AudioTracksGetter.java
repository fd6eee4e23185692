/*
 * A stateless function that maps a Player to its getAudioTracks() result, so one shared instance
 * serves every call. A non-Player argument fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class AudioTracksGetter implements Function {

    private static final AudioTracksGetter INSTANCE = new AudioTracksGetter();

    private AudioTracksGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getAudioTracks();
    }
}

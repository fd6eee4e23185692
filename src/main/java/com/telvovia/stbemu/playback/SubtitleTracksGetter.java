/*
 * A stateless function that maps a Player to its getSubtitleTracks() result, so one shared
 * instance serves every call. A non-Player argument fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.player.Player;

final class SubtitleTracksGetter implements Function {

    private static final SubtitleTracksGetter INSTANCE = new SubtitleTracksGetter();

    private SubtitleTracksGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getSubtitleTracks();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SubtitleTracksGetter implements com.annimon.stream.function.Function {

    private static final SubtitleTracksGetter INSTANCE = new SubtitleTracksGetter();

    private SubtitleTracksGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getSubtitleTracks();
    }
}

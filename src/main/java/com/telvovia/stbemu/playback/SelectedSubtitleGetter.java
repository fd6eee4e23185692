package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SelectedSubtitleGetter implements com.annimon.stream.function.Function {

    private static final SelectedSubtitleGetter INSTANCE = new SelectedSubtitleGetter();

    private SelectedSubtitleGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getSelectedSubtitleTrack();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class SelectedAudioTrackGetter implements com.annimon.stream.function.Function {

    private static final SelectedAudioTrackGetter INSTANCE = new SelectedAudioTrackGetter();

    private SelectedAudioTrackGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getSelectedAudioTrack();
    }
}

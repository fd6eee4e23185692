package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class AudioTracksGetter implements com.annimon.stream.function.Function {

    private static final AudioTracksGetter INSTANCE = new AudioTracksGetter();

    private AudioTracksGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getAudioTracks();
    }
}

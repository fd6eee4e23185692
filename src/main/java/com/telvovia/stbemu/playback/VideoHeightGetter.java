package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class VideoHeightGetter implements com.annimon.stream.function.Function {

    private static final VideoHeightGetter INSTANCE = new VideoHeightGetter();

    private VideoHeightGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getVideoHeight();
    }
}

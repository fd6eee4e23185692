package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class VideoWidthGetter implements com.annimon.stream.function.Function {

    private static final VideoWidthGetter INSTANCE = new VideoWidthGetter();

    private VideoWidthGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getVideoWidth();
    }
}

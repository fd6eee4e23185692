package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class MediaItemGetter implements com.annimon.stream.function.Function {

    private static final MediaItemGetter INSTANCE = new MediaItemGetter();

    private MediaItemGetter() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).getMediaItem();
    }
}

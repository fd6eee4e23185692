package com.telvovia.stbemu.player;

import com.telvovia.stbemu.database.DBProfileChannel;

final class ChannelValueExtractor implements com.a.a.a.c_2 {

    private static final ChannelValueExtractor instance = new ChannelValueExtractor();

    private ChannelValueExtractor() {
    }

    /**
     * Maps a DBProfileChannel to its media player value; other element types throw
     * ClassCastException.
     */
    @Override
    public Object a(Object arg) {
        return ((DBProfileChannel) arg).getMediaPlayer();
    }

    public static com.a.a.a.c_2 getInstance() {
        return instance;
    }
}

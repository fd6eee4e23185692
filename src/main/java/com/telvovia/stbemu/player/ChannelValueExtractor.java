/*
 * A shared stateless Function that maps a DBProfileChannel to its getMediaPlayer value for Stream
 * map calls. One instance is reused because it holds no state.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.DBProfileChannel;

final class ChannelValueExtractor implements Function {

    private static final ChannelValueExtractor instance = new ChannelValueExtractor();

    private ChannelValueExtractor() {
    }

    @Override
    public Object apply(Object arg) {
        return ((DBProfileChannel) arg).getMediaPlayer();
    }

    public static Function getInstance() {
        return instance;
    }
}

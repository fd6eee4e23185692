package com.telvovia.stbemu.player;

import java.util.Map;

/**
 * Maps a Map.Entry to its value; findPlayerClass uses it to turn registry entries into PlayerInfo.
 */
final class EntryValueFunction implements com.annimon.stream.function.Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((Map.Entry) object).getValue();
    }
}

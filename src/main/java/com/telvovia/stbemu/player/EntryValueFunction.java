package com.telvovia.stbemu.player;

import java.util.Map;

/**
 * Maps a Map.Entry to its value; findPlayerClass uses it to turn registry entries into PlayerInfo.
 */
final class EntryValueFunction implements com.a.a.a.c_2 {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((Map.Entry) object).getValue();
    }
}

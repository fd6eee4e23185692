/*
 * A shared, stateless Function that maps a Map.Entry to its value; PlayerManager.findPlayerClass
 * uses it to turn registry entries into PlayerInfo objects.
 */
package com.telvovia.stbemu.player;

import java.util.Map;

import com.annimon.stream.function.Function;

final class EntryValueFunction implements Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((Map.Entry) object).getValue();
    }
}

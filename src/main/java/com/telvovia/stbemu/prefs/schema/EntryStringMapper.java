package com.telvovia.stbemu.prefs.schema;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Maps a settings map entry to its key, the setting's name.
 */
final class EntryStringMapper implements Function {

    private static final EntryStringMapper INSTANCE = new EntryStringMapper();

    private EntryStringMapper() {}

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}

package com.telvovia.stbemu.player;

import com.a.a.a.c_2;

import java.util.Map;

/**
 * Stateless, so one shared instance. Maps each Map.Entry to its key.
 */
final class EntryKeyFunction implements c_2 {
    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}

/*
 * A stateless stream function that maps a Map.Entry to its key. The private constructor leaves the
 * single shared instance from getInstance.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Function;

import java.util.Map;

final class EntryKeyFunction implements Function {
    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}

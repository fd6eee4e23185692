/*
 * Stateless singleton function for stream pipelines that casts each input to Map.Entry and returns
 * its value. A non-entry input throws ClassCastException.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Function;

import java.util.Map;

/** Function that extracts a Map.Entry value. */
final class EntryValueFunction implements Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getValue();
    }
}

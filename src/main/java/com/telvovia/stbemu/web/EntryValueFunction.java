package com.telvovia.stbemu.web;

import java.util.Map;

/** Function that extracts a Map.Entry value. */
final class EntryValueFunction implements com.annimon.stream.function.Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getValue();
    }
}

package com.telvovia.stbemu.web;

import java.util.Map;

/** Function that extracts a Map.Entry value. */
final class EntryValueFunction implements com.a.a.a.c_2 {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {}

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return ((Map.Entry) input).getValue();
    }
}

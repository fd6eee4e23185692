package com.telvovia.stbemu.services;

import java.util.Map;

final class EntryValueFunction implements com.a.a.a.c_2 {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}

package com.telvovia.stbemu.services;

import java.util.Map;

final class EntryValueFunction implements com.annimon.stream.function.Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}

package com.telvovia.stbemu.remote;

import java.util.Collections;
import java.util.Enumeration;

final class EnumerationToList implements com.annimon.stream.function.Function {
    private static final com.annimon.stream.function.Function INSTANCE = new EnumerationToList();

    private EnumerationToList() {}

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return Collections.list((Enumeration<?>) object);
    }
}

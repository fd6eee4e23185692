package com.telvovia.stbemu.remote;

import java.util.ArrayList;

final class ListToIterable implements com.annimon.stream.function.Function {
    private static final com.annimon.stream.function.Function INSTANCE = new ListToIterable();

    private ListToIterable() {}

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object list) {
        return com.annimon.stream.Stream.of((ArrayList<?>) list);
    }
}

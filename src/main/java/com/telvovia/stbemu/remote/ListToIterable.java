package com.telvovia.stbemu.remote;

import java.util.ArrayList;

final class ListToIterable implements com.a.a.a.c_2 {
    private static final com.a.a.a.c_2 INSTANCE = new ListToIterable();

    private ListToIterable() {}

    public static com.a.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return com.a.a.i.a((Iterable<?>) (ArrayList<?>) object);
    }
}

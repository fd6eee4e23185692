package com.telvovia.stbemu.remote;

import java.util.Collections;
import java.util.Enumeration;

final class EnumerationToList implements com.a.a.a.c_2 {
    private static final com.a.a.a.c_2 INSTANCE = new EnumerationToList();

    private EnumerationToList() {}

    public static com.a.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return Collections.list((Enumeration<?>) object);
    }
}

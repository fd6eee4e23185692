package com.telvovia.stbemu.services;

import java.util.HashSet;

final class SetSizeFunction implements com.a.a.a.c_2 {
    private static final SetSizeFunction INSTANCE = new SetSizeFunction();

    private SetSizeFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((HashSet<Task>) obj).size();
    }
}

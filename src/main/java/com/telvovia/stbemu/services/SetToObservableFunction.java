package com.telvovia.stbemu.services;

import java.util.HashSet;

final class SetToObservableFunction implements com.a.a.a.c_2 {
    private static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    private SetToObservableFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return com.a.a.i.a((HashSet<Task>) obj);
    }
}

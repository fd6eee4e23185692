package com.telvovia.stbemu.services;

final class RecordTaskCastFunction implements com.a.a.a.c_2 {
    private static final RecordTaskCastFunction INSTANCE = new RecordTaskCastFunction();

    private RecordTaskCastFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return (RecordTask) obj;
    }
}

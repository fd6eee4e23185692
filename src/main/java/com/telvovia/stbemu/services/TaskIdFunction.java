package com.telvovia.stbemu.services;

final class TaskIdFunction implements com.a.a.a.c_2 {
    private static final TaskIdFunction INSTANCE = new TaskIdFunction();

    private TaskIdFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((RecordTask) obj).id;
    }
}

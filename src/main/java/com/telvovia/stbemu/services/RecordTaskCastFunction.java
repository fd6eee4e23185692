package com.telvovia.stbemu.services;

final class RecordTaskCastFunction implements com.annimon.stream.function.Function {
    private static final RecordTaskCastFunction INSTANCE = new RecordTaskCastFunction();

    private RecordTaskCastFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return (RecordTask) obj;
    }
}

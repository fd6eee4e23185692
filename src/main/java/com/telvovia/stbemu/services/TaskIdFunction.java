package com.telvovia.stbemu.services;

final class TaskIdFunction implements com.annimon.stream.function.Function {
    private static final TaskIdFunction INSTANCE = new TaskIdFunction();

    private TaskIdFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((RecordTask) obj).id;
    }
}

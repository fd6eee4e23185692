package com.telvovia.stbemu.services;

final class TaskScheduleConsumer implements com.annimon.stream.function.Consumer {
    private static final TaskScheduleConsumer INSTANCE = new TaskScheduleConsumer();

    private TaskScheduleConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        ((Task) obj).schedule();
    }
}

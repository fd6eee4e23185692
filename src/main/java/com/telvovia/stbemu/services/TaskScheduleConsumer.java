package com.telvovia.stbemu.services;

final class TaskScheduleConsumer implements com.a.a.a.b_2 {
    private static final TaskScheduleConsumer INSTANCE = new TaskScheduleConsumer();

    private TaskScheduleConsumer() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) {
        ((Task) obj).schedule();
    }
}

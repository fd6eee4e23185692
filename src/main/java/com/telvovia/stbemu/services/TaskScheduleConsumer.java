/*
 * Calls schedule on each task it receives; scheduleAll applies it to every non-null task, and the
 * returned status is dropped.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;

final class TaskScheduleConsumer implements Consumer {
    private static final TaskScheduleConsumer INSTANCE = new TaskScheduleConsumer();

    private TaskScheduleConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        ((Task) obj).schedule();
    }
}

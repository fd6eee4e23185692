/*
 * Maps a RecordTask to its int id, boxed as an Integer; it is the last step of MaxTaskIdFunction.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;

final class TaskIdFunction implements Function {
    private static final TaskIdFunction INSTANCE = new TaskIdFunction();

    private TaskIdFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((RecordTask) obj).id;
    }
}

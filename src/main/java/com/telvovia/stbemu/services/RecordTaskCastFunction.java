/*
 * Stream mapper that casts each element to RecordTask; MaxTaskIdFunction applies it so that
 * TaskIdComparator and TaskIdFunction can read the ids.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;

final class RecordTaskCastFunction implements Function {
    private static final RecordTaskCastFunction INSTANCE = new RecordTaskCastFunction();

    private RecordTaskCastFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return (RecordTask) obj;
    }
}

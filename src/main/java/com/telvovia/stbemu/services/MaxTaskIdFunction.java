package com.telvovia.stbemu.services;

import java.util.HashSet;

final class MaxTaskIdFunction implements com.annimon.stream.function.Function {
    private static final MaxTaskIdFunction INSTANCE = new MaxTaskIdFunction();

    private MaxTaskIdFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return com.annimon.stream.Stream.of((HashSet<RecordTask>) obj)
                .map(RecordTaskCastFunction.getInstance())
                .sorted(TaskIdComparator.getInstance())
                .findFirst()
                .filter(NonNullRecordPredicate.getInstance())
                .map(TaskIdFunction.getInstance())
                .get();
    }
}

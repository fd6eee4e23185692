/*
 * Finds the highest id in a set of record tasks. TaskIdComparator sorts the ids from high to low,
 * so the first element is the maximum, and that element is then mapped to its id.
 */
package com.telvovia.stbemu.services;

import java.util.HashSet;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

final class MaxTaskIdFunction implements Function {
    private static final MaxTaskIdFunction INSTANCE = new MaxTaskIdFunction();

    private MaxTaskIdFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // For ids 3, 7 and 5 the sorted order is 7, 5, 3, so the result is 7.
        return Stream.of((HashSet<RecordTask>) obj)
                .map(RecordTaskCastFunction.getInstance())
                .sorted(TaskIdComparator.getInstance())
                .findFirst()
                .filter(NonNullRecordPredicate.getInstance())
                .map(TaskIdFunction.getInstance())
                .get();
    }
}

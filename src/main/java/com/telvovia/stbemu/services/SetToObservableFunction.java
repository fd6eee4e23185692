/*
 * flatMap step in scheduleAll that turns one profile's task set into a Stream of its tasks, so the
 * tasks of all profiles become one flat sequence.
 */
package com.telvovia.stbemu.services;

import java.util.HashSet;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

final class SetToObservableFunction implements Function {
    private static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    private SetToObservableFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return Stream.of((HashSet<Task>) obj);
    }
}

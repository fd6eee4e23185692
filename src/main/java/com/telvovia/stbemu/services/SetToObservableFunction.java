package com.telvovia.stbemu.services;

import java.util.HashSet;

final class SetToObservableFunction implements com.annimon.stream.function.Function {
    private static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    private SetToObservableFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return com.annimon.stream.Stream.of((HashSet<Task>) obj);
    }
}

package com.telvovia.stbemu.services;

import java.util.HashSet;

final class SetSizeFunction implements com.annimon.stream.function.Function {
    private static final SetSizeFunction INSTANCE = new SetSizeFunction();

    private SetSizeFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((HashSet<Task>) obj).size();
    }
}

/*
 * Maps a task set to its size as an Integer; getTaskCount uses it and falls back to 0 when the
 * profile has no set.
 */
package com.telvovia.stbemu.services;

import java.util.HashSet;

import com.annimon.stream.function.Function;

final class SetSizeFunction implements Function {
    private static final SetSizeFunction INSTANCE = new SetSizeFunction();

    private SetSizeFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((HashSet<Task>) obj).size();
    }
}

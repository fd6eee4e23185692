/*
 * A shared, stateless Function that wraps an ArrayList in an annimon Stream so later stream
 * operations can work on it. Any other argument type throws ClassCastException.
 */
package com.telvovia.stbemu.remote;

import java.util.ArrayList;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

final class ListToIterable implements Function {
    private static final Function INSTANCE = new ListToIterable();

    private ListToIterable() {}

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object list) {
        return Stream.of((ArrayList<?>) list);
    }
}

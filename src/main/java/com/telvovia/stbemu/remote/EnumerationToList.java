/*
 * A shared, stateless Function that turns an Enumeration into an ArrayList with Collections.list,
 * keeping element order. Any other argument type throws ClassCastException.
 */
package com.telvovia.stbemu.remote;

import java.util.Collections;
import java.util.Enumeration;

import com.annimon.stream.function.Function;

final class EnumerationToList implements Function {
    private static final Function INSTANCE = new EnumerationToList();

    private EnumerationToList() {}

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return Collections.list((Enumeration<?>) object);
    }
}

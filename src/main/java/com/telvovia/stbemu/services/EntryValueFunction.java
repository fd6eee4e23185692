/*
 * Stream mapper that takes a map entry and returns its value; scheduleAll uses it to turn each
 * profile entry into that profile's task set.
 */
package com.telvovia.stbemu.services;

import java.util.Map;

import com.annimon.stream.function.Function;

final class EntryValueFunction implements Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}

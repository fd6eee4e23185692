/*
 * A shared, stateless predicate that passes any value except null. It accepts every type, since it
 * only compares the value with null.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Predicate;

final class NonNullFilter implements Predicate {

    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}

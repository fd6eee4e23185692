/*
 * Stream filter that keeps only non-null Task elements, so scheduleAll never calls schedule on a
 * null entry from a restored set.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Predicate;

final class NonNullTaskPredicate implements Predicate {
    private static final NonNullTaskPredicate INSTANCE = new NonNullTaskPredicate();

    private NonNullTaskPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return ((Task) obj) != null;
    }
}

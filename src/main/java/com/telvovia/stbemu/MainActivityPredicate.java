/*
 * Shared stateless stream Predicate: each value is cast to String, and the boolean from
 * MainActivity.access$3900 decides whether it passes.
 */
package com.telvovia.stbemu;

import com.annimon.stream.function.Predicate;

final class MainActivityPredicate implements Predicate {
    private static final MainActivityPredicate INSTANCE = new MainActivityPredicate();

    private MainActivityPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object config) {
        return MainActivity.access$3900((String) config);
    }
}

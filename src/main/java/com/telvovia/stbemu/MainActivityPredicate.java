package com.telvovia.stbemu;

final class MainActivityPredicate implements com.annimon.stream.function.Predicate {
    private static final MainActivityPredicate INSTANCE = new MainActivityPredicate();

    private MainActivityPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object config) {
        // Values must be Strings; anything else fails the cast with ClassCastException.
        return MainActivity.access$3900((String) config);
    }
}

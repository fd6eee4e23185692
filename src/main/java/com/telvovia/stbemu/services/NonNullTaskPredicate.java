package com.telvovia.stbemu.services;

final class NonNullTaskPredicate implements com.annimon.stream.function.Predicate {
    private static final NonNullTaskPredicate INSTANCE = new NonNullTaskPredicate();

    private NonNullTaskPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return ((Task) obj) != null;
    }
}

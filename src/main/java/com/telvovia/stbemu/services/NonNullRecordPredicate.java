package com.telvovia.stbemu.services;

final class NonNullRecordPredicate implements com.annimon.stream.function.Predicate {
    private static final NonNullRecordPredicate INSTANCE = new NonNullRecordPredicate();

    private NonNullRecordPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return ((RecordTask) obj) != null;
    }
}

package com.telvovia.stbemu.services;

final class NonNullRecordPredicate implements com.a.a.a.e_2 {
    private static final NonNullRecordPredicate INSTANCE = new NonNullRecordPredicate();

    private NonNullRecordPredicate() {
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return ((RecordTask) obj) != null;
    }
}

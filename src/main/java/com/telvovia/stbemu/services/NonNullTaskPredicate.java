package com.telvovia.stbemu.services;

final class NonNullTaskPredicate implements com.a.a.a.e_2 {
    private static final NonNullTaskPredicate INSTANCE = new NonNullTaskPredicate();

    private NonNullTaskPredicate() {
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return ((Task) obj) != null;
    }
}

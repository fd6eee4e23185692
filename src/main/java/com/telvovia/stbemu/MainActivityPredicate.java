package com.telvovia.stbemu;

final class MainActivityPredicate implements com.a.a.a.e_2 {
    private static final MainActivityPredicate INSTANCE = new MainActivityPredicate();

    private MainActivityPredicate() {
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object config) {
        // Values must be Strings; anything else fails the cast with ClassCastException.
        return MainActivity.access$3900((String) config);
    }
}

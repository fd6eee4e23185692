package com.telvovia.stbemu;

final class MainActivityErrorAction implements f.b.b_2 {
    private static final MainActivityErrorAction INSTANCE = new MainActivityErrorAction();

    private MainActivityErrorAction() {
    }

    public static f.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        // Only Throwable values are accepted; anything else fails the cast with
        // ClassCastException.
        MainActivity.access$3500((Throwable) object);
    }
}

package com.telvovia.stbemu;

final class MainActivityErrorAction implements io.reactivex.functions.Consumer {
    private static final MainActivityErrorAction INSTANCE = new MainActivityErrorAction();

    private MainActivityErrorAction() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        // Only Throwable values are accepted; anything else fails the cast with
        // ClassCastException.
        MainActivity.access$3500((Throwable) object);
    }
}

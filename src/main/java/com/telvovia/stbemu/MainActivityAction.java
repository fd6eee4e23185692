package com.telvovia.stbemu;

final class MainActivityAction implements io.reactivex.functions.Consumer {
    private static final MainActivityAction INSTANCE = new MainActivityAction();

    private MainActivityAction() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        // Stateless, so one shared instance forwards every value to MainActivity.access$3400.
        MainActivity.access$3400(object);
    }
}

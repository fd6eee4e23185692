package com.telvovia.stbemu;

final class MainActivityAction implements f.b.b_2 {
    private static final MainActivityAction INSTANCE = new MainActivityAction();

    private MainActivityAction() {
    }

    public static f.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        // Stateless, so one shared instance forwards every value to MainActivity.access$3400.
        MainActivity.access$3400(object);
    }
}

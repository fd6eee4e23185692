package com.telvovia.stbemu;

/**
 * Bound to one activity, so it is created per activity instead of being a shared instance.
 */
final class MainActivityStartAction implements f.b.a_2 {
    private final MainActivity activity;

    private MainActivityStartAction(MainActivity activity) {
        this.activity = activity;
    }

    public static f.b.a_2 create(MainActivity activity) {
        return new MainActivityStartAction(activity);
    }

    @Override
    public void a() {
        activity.completeProgress();
    }
}

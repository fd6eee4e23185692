package com.telvovia.stbemu;

/**
 * Bound to one activity, so it is created per activity instead of being a shared instance.
 */
final class MainActivityStartAction implements io.reactivex.functions.Action {
    private final MainActivity activity;

    private MainActivityStartAction(MainActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Action create(MainActivity activity) {
        return new MainActivityStartAction(activity);
    }

    @Override
    public void run() throws Exception {
        activity.completeProgress();
    }
}

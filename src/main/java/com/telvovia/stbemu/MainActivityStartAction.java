/*
 * RxJava Action bound to one MainActivity; when run it calls completeProgress on that activity,
 * and any exception it throws goes back to the caller.
 */
package com.telvovia.stbemu;

import io.reactivex.functions.Action;

final class MainActivityStartAction implements Action {
    private final MainActivity activity;

    private MainActivityStartAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action create(MainActivity activity) {
        return new MainActivityStartAction(activity);
    }

    @Override
    public void run() throws Exception {
        activity.completeProgress();
    }
}

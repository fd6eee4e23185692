/*
 * Runnable bound to one MainActivity that calls its initServices when run, so the call can be
 * deferred to whatever executes it.
 */
package com.telvovia.stbemu;

final class MainActivityMenuTask implements Runnable {
    private final MainActivity activity;

    private MainActivityMenuTask(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityMenuTask(activity);
    }

    @Override
    public void run() {
        activity.initServices();
    }
}

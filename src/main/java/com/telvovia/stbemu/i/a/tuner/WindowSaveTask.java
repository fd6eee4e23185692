/*
 * UI action that, when executed, calls JsWindowBridge.runWindowTask with the window and the
 * AtomicInteger captured at creation, so that work waits until execute is invoked and then uses
 * those same objects.
 */
package com.telvovia.stbemu.i.a.tuner;

import java.util.concurrent.atomic.AtomicInteger;

import com.telvovia.stbemu.setup.AppUtils;

final class WindowSaveTask implements AppUtils.UiAction {
    private final JsWindowBridge.WindowInfo window;
    private final AtomicInteger counter;

    private WindowSaveTask(JsWindowBridge.WindowInfo window, AtomicInteger counter) {
        this.window = window;
        this.counter = counter;
    }

    public static AppUtils.UiAction create(JsWindowBridge.WindowInfo window, AtomicInteger counter) {
        return new WindowSaveTask(window, counter);
    }

    @Override
    public void execute() {
        JsWindowBridge.runWindowTask(this.window, this.counter);
    }
}

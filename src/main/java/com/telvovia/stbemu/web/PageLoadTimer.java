package com.telvovia.stbemu.web;

import android.os.SystemClock;

/** When the current page started loading. */
public final class PageLoadTimer {
    private static long startTime = 0;

    private PageLoadTimer() {
    }

    public static void reset() {
        startTime = SystemClock.elapsedRealtime();
    }
}

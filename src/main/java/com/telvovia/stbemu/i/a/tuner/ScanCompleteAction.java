package com.telvovia.stbemu.i.a.tuner;

import io.reactivex.functions.Action;

/**
 * Run when the scan ends: stops the tuner's scan subscription.
 */
final class ScanCompleteAction implements Action {
    private final TunerInterface tuner;

    private ScanCompleteAction(TunerInterface tuner) {
        this.tuner = tuner;
    }

    public static Action create(TunerInterface tuner) {
        return new ScanCompleteAction(tuner);
    }

    @Override
    public void run() throws Exception {
        tuner.stopScan();
    }
}

package com.telvovia.stbemu.i.a.tuner;

/**
 * Run when the scan ends: stops the tuner's scan subscription.
 */
final class ScanCompleteAction implements io.reactivex.functions.Action {
    private final TunerInterface tuner;

    private ScanCompleteAction(TunerInterface tuner) {
        this.tuner = tuner;
    }

    public static io.reactivex.functions.Action create(TunerInterface tuner) {
        return new ScanCompleteAction(tuner);
    }

    @Override
    public void run() throws Exception {
        tuner.stopScan();
    }
}

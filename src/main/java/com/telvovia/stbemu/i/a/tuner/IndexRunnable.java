/*
 * Runnable that calls clearTransparentColor on the captured StbApi with the index fixed at
 * creation, so the call is deferred until run is invoked.
 */
package com.telvovia.stbemu.i.a.tuner;


final class IndexRunnable implements Runnable {
    private final StbApi api;
    private final int index;

    private IndexRunnable(StbApi api, int index) {
        this.api = api;
        this.index = index;
    }

    public static Runnable create(StbApi api, int index) {
        return new IndexRunnable(api, index);
    }

    @Override
    public void run() {
        this.api.clearTransparentColor(this.index);
    }
}

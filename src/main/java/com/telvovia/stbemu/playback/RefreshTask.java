/*
 * Runnable bound to one IjkPlayer that calls its resetView each time it runs; create makes a new
 * task per call.
 */
package com.telvovia.stbemu.playback;

final class RefreshTask implements Runnable {

    private final IjkPlayer owner;

    private RefreshTask(IjkPlayer owner) {
        this.owner = owner;
    }

    public static Runnable create(IjkPlayer owner) {
        return new RefreshTask(owner);
    }

    @Override
    public void run() {
        owner.resetView();
    }
}

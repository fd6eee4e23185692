/*
 * Runnable bound to one IjkPlayer that calls its setSurfaceFromView each time it runs; create
 * makes a new task per call.
 */
package com.telvovia.stbemu.playback;

final class ReleaseTask implements Runnable {

    private final IjkPlayer owner;

    private ReleaseTask(IjkPlayer owner) {
        this.owner = owner;
    }

    public static Runnable create(IjkPlayer owner) {
        return new ReleaseTask(owner);
    }

    @Override
    public void run() {
        owner.setSurfaceFromView();
    }
}

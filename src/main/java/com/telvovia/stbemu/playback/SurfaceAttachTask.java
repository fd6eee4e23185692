/*
 * Wraps the call as a Runnable so it can run later or on another thread. The task holds the engine
 * strongly, which keeps it reachable until the task is dropped.
 */
package com.telvovia.stbemu.playback;

/**
 * Runs attachSurface2 on the engine given at creation.
 */
final class SurfaceAttachTask implements Runnable {

    private final AndroidPlayerEngine owner;

    private SurfaceAttachTask(AndroidPlayerEngine owner) {
        this.owner = owner;
    }

    public static Runnable create(AndroidPlayerEngine owner) {
        return new SurfaceAttachTask(owner);
    }

    @Override
    public void run() {
        owner.attachSurface2();
    }
}

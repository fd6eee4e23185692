/*
 * An Action that, when run, passes the multicast lock fixed at construction to
 * RemoteControlService.releaseLock. This lets a stream callback let go of that lock.
 */
package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import io.reactivex.functions.Action;

final class LockReleaseAction implements Action {
    private final WifiManager.MulticastLock lock;

    private LockReleaseAction(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static Action create(WifiManager.MulticastLock lock) {
        return new LockReleaseAction(lock);
    }

    @Override
    public void run() throws Exception {
        RemoteControlService.releaseLock(this.lock);
    }
}

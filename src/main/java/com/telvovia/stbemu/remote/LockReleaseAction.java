package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class LockReleaseAction implements io.reactivex.functions.Action {
    private final WifiManager.MulticastLock lock;

    private LockReleaseAction(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static io.reactivex.functions.Action create(WifiManager.MulticastLock lock) {
        return new LockReleaseAction(lock);
    }

    @Override
    public void run() throws Exception {
        RemoteControlService.releaseLock(this.lock);
    }
}

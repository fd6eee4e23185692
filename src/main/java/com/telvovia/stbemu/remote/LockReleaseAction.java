package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class LockReleaseAction implements b.b.d.a_2 {
    private final WifiManager.MulticastLock lock;

    private LockReleaseAction(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static b.b.d.a_2 create(WifiManager.MulticastLock lock) {
        return new LockReleaseAction(lock);
    }

    @Override
    public void a() throws Exception {
        RemoteControlService.releaseLock(this.lock);
    }
}

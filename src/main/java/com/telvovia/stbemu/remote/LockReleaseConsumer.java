package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class LockReleaseConsumer implements b.b.d.d_2 {
    private final WifiManager.MulticastLock lock;

    private LockReleaseConsumer(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static b.b.d.d_2 create(WifiManager.MulticastLock lock) {
        return new LockReleaseConsumer(lock);
    }

    @Override
    public void a(Object disposable) throws Exception {
        RemoteControlService.releaseWhenDone(this.lock, (b.b.b.b_2) disposable);
    }
}

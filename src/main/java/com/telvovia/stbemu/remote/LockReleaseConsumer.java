package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class LockReleaseConsumer implements io.reactivex.functions.Consumer {
    private final WifiManager.MulticastLock lock;

    private LockReleaseConsumer(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static io.reactivex.functions.Consumer create(WifiManager.MulticastLock lock) {
        return new LockReleaseConsumer(lock);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        RemoteControlService.acquireOnSubscribe(this.lock, (io.reactivex.disposables.Disposable) disposable);
    }
}

/*
 * A Consumer that hands each Disposable it receives, together with the multicast lock fixed at
 * construction, to RemoteControlService.acquireOnSubscribe. The argument must be a Disposable or a
 * ClassCastException follows.
 */
package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class LockReleaseConsumer implements Consumer {
    private final WifiManager.MulticastLock lock;

    private LockReleaseConsumer(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public static Consumer create(WifiManager.MulticastLock lock) {
        return new LockReleaseConsumer(lock);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        RemoteControlService.acquireOnSubscribe(this.lock, (Disposable) disposable);
    }
}

/*
 * An Action bound to a listener and its multicast lock. observeKeys attaches it with doFinally, so
 * when the key Flowable completes, errors or is cancelled, it calls stopListening, which releases
 * the lock if it is still held.
 */
package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import io.reactivex.functions.Action;

final class StopListenAction implements Action {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;

    private StopListenAction(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        this.listener = listener;
        this.lock = lock;
    }

    public static Action create(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        return new StopListenAction(listener, lock);
    }

    @Override
    public void run() throws Exception {
        this.listener.stopListening(this.lock);
    }
}

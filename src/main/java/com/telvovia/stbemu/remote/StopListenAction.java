package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class StopListenAction implements b.b.d.a_2 {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;

    private StopListenAction(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        this.listener = listener;
        this.lock = lock;
    }

    public static b.b.d.a_2 create(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        return new StopListenAction(listener, lock);
    }

    @Override
    public void a() throws Exception {
        this.listener.stopListening(this.lock);
    }
}

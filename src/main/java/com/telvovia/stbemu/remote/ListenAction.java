package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class ListenAction implements b.b.d_2 {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;

    private ListenAction(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        this.listener = listener;
        this.lock = lock;
    }

    public static b.b.d_2 create(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        return new ListenAction(listener, lock);
    }

    @Override
    public void a(b.b.c_2 object) throws Exception {
        this.listener.listen(this.lock, object);
    }
}

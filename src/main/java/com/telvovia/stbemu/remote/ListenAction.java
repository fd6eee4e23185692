package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class ListenAction implements io.reactivex.FlowableOnSubscribe {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;

    private ListenAction(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        this.listener = listener;
        this.lock = lock;
    }

    public static io.reactivex.FlowableOnSubscribe create(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        return new ListenAction(listener, lock);
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter object) throws Exception {
        this.listener.listen(this.lock, object);
    }
}

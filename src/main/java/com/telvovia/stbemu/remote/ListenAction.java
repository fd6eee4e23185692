/*
 * The FlowableOnSubscribe behind RemoteControlListener.observeKeys. Each subscription calls listen
 * with the multicast lock and the new emitter. listen acquires the lock and schedules the receive
 * loop on an io worker, so keys are emitted off the subscribing thread.
 */
package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

final class ListenAction implements FlowableOnSubscribe {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;

    private ListenAction(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        this.listener = listener;
        this.lock = lock;
    }

    public static FlowableOnSubscribe create(RemoteControlListener listener, WifiManager.MulticastLock lock) {
        return new ListenAction(listener, lock);
    }

    @Override
    public void subscribe(FlowableEmitter object) throws Exception {
        this.listener.listen(this.lock, object);
    }
}

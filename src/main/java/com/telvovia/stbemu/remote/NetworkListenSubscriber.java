/*
 * An ObservableOnSubscribe bound to one NetworkInterface. Each subscription calls
 * RemoteControlService.subscribeInterface with that interface and the new emitter. Every
 * subscriber therefore gets its own emitter but shares the interface captured at construction.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.NetworkInterface;

final class NetworkListenSubscriber implements ObservableOnSubscribe {
    private final NetworkInterface networkInterface;

    private NetworkListenSubscriber(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public static ObservableOnSubscribe create(NetworkInterface networkInterface) {
        return new NetworkListenSubscriber(networkInterface);
    }

    @Override
    public void subscribe(ObservableEmitter deviceAdaptersSubscriber) throws Exception {
        RemoteControlService.subscribeInterface(this.networkInterface, deviceAdaptersSubscriber);
    }
}

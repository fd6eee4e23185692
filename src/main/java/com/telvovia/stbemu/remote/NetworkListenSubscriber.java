package com.telvovia.stbemu.remote;

import b.b.g_2;

import java.net.NetworkInterface;

final class NetworkListenSubscriber implements g_2 {
    private final NetworkInterface networkInterface;

    private NetworkListenSubscriber(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public static g_2 create(NetworkInterface networkInterface) {
        return new NetworkListenSubscriber(networkInterface);
    }

    @Override
    public void a(b.b.f_2 deviceAdaptersSubscriber) throws Exception {
        RemoteControlService.subscribeInterface(this.networkInterface, deviceAdaptersSubscriber);
    }
}

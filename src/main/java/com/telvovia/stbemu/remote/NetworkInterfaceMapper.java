package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class NetworkInterfaceMapper implements b.b.d.e_2 {
    private static final b.b.d.e_2 INSTANCE = new NetworkInterfaceMapper();

    private NetworkInterfaceMapper() {}

    public static b.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return RemoteControlService.observeInterface((NetworkInterface) object);
    }
}

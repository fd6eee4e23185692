package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class NetworkInterfacePredicate implements b.b.d.g {
    private static final b.b.d.g INSTANCE = new NetworkInterfacePredicate();

    private NetworkInterfacePredicate() {}

    public static b.b.d.g instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object object) throws Exception {
        return RemoteControlService.isUsable((NetworkInterface) object);
    }
}

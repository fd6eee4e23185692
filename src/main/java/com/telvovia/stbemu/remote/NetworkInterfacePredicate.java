package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class NetworkInterfacePredicate implements io.reactivex.functions.Predicate {
    private static final io.reactivex.functions.Predicate INSTANCE = new NetworkInterfacePredicate();

    private NetworkInterfacePredicate() {}

    public static io.reactivex.functions.Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) throws Exception {
        return RemoteControlService.isUsable((NetworkInterface) object);
    }
}

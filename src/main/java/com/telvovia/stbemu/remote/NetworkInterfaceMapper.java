package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class NetworkInterfaceMapper implements io.reactivex.functions.Function {
    private static final io.reactivex.functions.Function INSTANCE = new NetworkInterfaceMapper();

    private NetworkInterfaceMapper() {}

    public static io.reactivex.functions.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return RemoteControlService.observeInterface((NetworkInterface) object);
    }
}

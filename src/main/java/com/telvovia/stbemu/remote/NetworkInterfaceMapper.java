/*
 * A shared, stateless RxJava Function that maps a NetworkInterface to whatever
 * RemoteControlService.observeInterface returns for it. Any other argument type throws
 * ClassCastException.
 */
package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

import io.reactivex.functions.Function;

final class NetworkInterfaceMapper implements Function {
    private static final Function INSTANCE = new NetworkInterfaceMapper();

    private NetworkInterfaceMapper() {}

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return RemoteControlService.observeInterface((NetworkInterface) object);
    }
}

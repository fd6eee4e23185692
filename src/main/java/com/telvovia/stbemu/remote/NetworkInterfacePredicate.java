/*
 * A shared, stateless RxJava Predicate that keeps a NetworkInterface only when
 * RemoteControlService.isUsable accepts it. A non-NetworkInterface argument throws
 * ClassCastException.
 */
package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

import io.reactivex.functions.Predicate;

final class NetworkInterfacePredicate implements Predicate {
    private static final Predicate INSTANCE = new NetworkInterfacePredicate();

    private NetworkInterfacePredicate() {}

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) throws Exception {
        return RemoteControlService.isUsable((NetworkInterface) object);
    }
}

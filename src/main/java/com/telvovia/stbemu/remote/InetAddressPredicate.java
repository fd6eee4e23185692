/*
 * A shared, stateless annimon Predicate that keeps an InetAddress only when
 * RemoteControlService.isValidAddress accepts it. The argument must be an InetAddress.
 */
package com.telvovia.stbemu.remote;

import java.net.InetAddress;

import com.annimon.stream.function.Predicate;

final class InetAddressPredicate implements Predicate {
    private static final Predicate INSTANCE = new InetAddressPredicate();

    private InetAddressPredicate() {}

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) {
        return RemoteControlService.isValidAddress((InetAddress) object);
    }
}

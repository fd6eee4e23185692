package com.telvovia.stbemu.remote;

import java.net.InetAddress;

final class InetAddressPredicate implements com.annimon.stream.function.Predicate {
    private static final com.annimon.stream.function.Predicate INSTANCE = new InetAddressPredicate();

    private InetAddressPredicate() {}

    public static com.annimon.stream.function.Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) {
        return RemoteControlService.isValidAddress((InetAddress) object);
    }
}

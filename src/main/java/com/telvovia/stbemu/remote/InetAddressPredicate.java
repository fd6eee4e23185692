package com.telvovia.stbemu.remote;

import java.net.InetAddress;

final class InetAddressPredicate implements com.a.a.a.e_2 {
    private static final com.a.a.a.e_2 INSTANCE = new InetAddressPredicate();

    private InetAddressPredicate() {}

    public static com.a.a.a.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object object) {
        return RemoteControlService.isValidAddress((InetAddress) object);
    }
}

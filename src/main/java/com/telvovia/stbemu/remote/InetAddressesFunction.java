package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InetAddressesFunction implements com.a.a.a.c_2 {
    private static final com.a.a.a.c_2 INSTANCE = new InetAddressesFunction();

    private InetAddressesFunction() {}

    public static com.a.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((NetworkInterface) object).getInetAddresses();
    }
}

package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InetAddressesFunction implements com.annimon.stream.function.Function {
    private static final com.annimon.stream.function.Function INSTANCE = new InetAddressesFunction();

    private InetAddressesFunction() {}

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((NetworkInterface) object).getInetAddresses();
    }
}

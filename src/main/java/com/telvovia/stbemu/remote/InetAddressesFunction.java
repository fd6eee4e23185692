/*
 * A shared, stateless Function that maps a NetworkInterface to an Enumeration of the InetAddresses
 * bound to it, which EnumerationToList can turn into a list.
 */
package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

import com.annimon.stream.function.Function;

final class InetAddressesFunction implements Function {
    private static final Function INSTANCE = new InetAddressesFunction();

    private InetAddressesFunction() {}

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((NetworkInterface) object).getInetAddresses();
    }
}

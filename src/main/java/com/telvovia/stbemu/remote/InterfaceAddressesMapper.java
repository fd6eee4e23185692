package com.telvovia.stbemu.remote;

import com.annimon.stream.function.Function;

/** The name RemoteControlService uses for {@link InetAddressesFunction}. */
final class InterfaceAddressesMapper {
    private InterfaceAddressesMapper() {}

    public static Function instance() {
        return InetAddressesFunction.instance();
    }
}

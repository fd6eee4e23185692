package com.telvovia.stbemu.remote;

/** The name RemoteControlService uses for {@link InetAddressesFunction}. */
final class InterfaceAddressesMapper {
    private InterfaceAddressesMapper() {}

    public static com.annimon.stream.function.Function instance() {
        return InetAddressesFunction.instance();
    }
}

package com.telvovia.stbemu.remote;

/** The name RemoteControlService uses for {@link ListToIterable}. */
final class AddressStreamMapper {
    private AddressStreamMapper() {}

    public static com.annimon.stream.function.Function instance() {
        return ListToIterable.instance();
    }
}

package com.telvovia.stbemu.remote;

import com.annimon.stream.function.Function;

/** The name RemoteControlService uses for {@link ListToIterable}. */
final class AddressStreamMapper {
    private AddressStreamMapper() {}

    public static Function instance() {
        return ListToIterable.instance();
    }
}

package com.telvovia.stbemu.remote;

import com.annimon.stream.function.Function;

/** The name RemoteControlService uses for {@link EnumerationToList}. */
final class AddressListMapper {
    private AddressListMapper() {}

    public static Function instance() {
        return EnumerationToList.instance();
    }
}

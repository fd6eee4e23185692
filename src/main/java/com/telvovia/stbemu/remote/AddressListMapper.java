package com.telvovia.stbemu.remote;

/** The name RemoteControlService uses for {@link EnumerationToList}. */
final class AddressListMapper {
    private AddressListMapper() {}

    public static com.annimon.stream.function.Function instance() {
        return EnumerationToList.instance();
    }
}

package com.telvovia.stbemu.remote;

/** The name RemoteControlService uses for {@link InetAddressPredicate}. */
final class UsableAddressPredicate {
    private UsableAddressPredicate() {}

    public static com.annimon.stream.function.Predicate instance() {
        return InetAddressPredicate.instance();
    }
}

package com.telvovia.stbemu.remote;

import com.annimon.stream.function.Predicate;

/** The name RemoteControlService uses for {@link InetAddressPredicate}. */
final class UsableAddressPredicate {
    private UsableAddressPredicate() {}

    public static Predicate instance() {
        return InetAddressPredicate.instance();
    }
}

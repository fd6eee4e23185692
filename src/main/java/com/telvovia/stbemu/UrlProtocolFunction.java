/*
 * Shared stream Function that maps each URL to its protocol string, for example https for an https
 * address; values that are not URLs fail the cast.
 */
package com.telvovia.stbemu;

import java.net.URL;

import com.annimon.stream.function.Function;

final class UrlProtocolFunction implements Function {
    private static final UrlProtocolFunction INSTANCE = new UrlProtocolFunction();

    private UrlProtocolFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object url) {
        return ((URL) url).getProtocol();
    }
}

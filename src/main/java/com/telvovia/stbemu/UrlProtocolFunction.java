package com.telvovia.stbemu;

import java.net.URL;

/**
 * Maps each value, which must be a URL, to its protocol string.
 */
final class UrlProtocolFunction implements com.annimon.stream.function.Function {
    private static final UrlProtocolFunction INSTANCE = new UrlProtocolFunction();

    private UrlProtocolFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object url) {
        return ((URL) url).getProtocol();
    }
}

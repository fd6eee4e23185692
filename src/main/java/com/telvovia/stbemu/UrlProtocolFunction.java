package com.telvovia.stbemu;

import java.net.URL;

/**
 * Maps each value, which must be a URL, to its protocol string.
 */
final class UrlProtocolFunction implements com.a.a.a.c_2 {
    private static final UrlProtocolFunction INSTANCE = new UrlProtocolFunction();

    private UrlProtocolFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object url) {
        return ((URL) url).getProtocol();
    }
}

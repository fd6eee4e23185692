package com.telvovia.stbemu.web.portal;

import okhttp3.Response;

/**
 * Hook a page's XHR calls go through: told of each opened URL and of each response with its text.
 * The code knows no portal that needs its own handling, so every URL gets the plain handler, which
 * changes nothing.
 */
public class PortalHandler {
    private static final PortalHandler DEFAULT = new PortalHandler();

    public static PortalHandler forUrl(String url) {
        return DEFAULT;
    }

    public void onOpen(String url) {
    }

    public void onResponse(Response response, String text) {
    }
}

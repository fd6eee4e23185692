package com.telvovia.stbemu.web.portal;

/**
 * Sees the requests a portal page makes and their responses. Portals need nothing of it yet, so
 * every URL gets the plain handler, which leaves both as they are.
 */
public class PortalHandler {
    private static final PortalHandler DEFAULT = new PortalHandler();

    public static PortalHandler forUrl(String url) {
        return DEFAULT;
    }

    public void onOpen(String url) {
    }

    public void onResponse(okhttp3.Response response, String text) {
    }
}

package com.telvovia.stbemu.setup;

import android.webkit.CookieManager;

import com.telvovia.stbemu.exceptions.WebViewNotFoundException;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.setup.logging.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/** Loads the portal page into the portal window, opening that window when there is none. */
public class PageLoader {
    private static final Logger log = Logger.getLogger(PageLoader.class);
    private static final PageLoader INSTANCE = new PageLoader();

    private String url;

    public static PageLoader getInstance() {
        return INSTANCE;
    }

    /** Lets the portal window's pages keep their cookies. */
    public void prepare() {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Loads the URL on the main thread (callers may be on another). */
    public void loadPage() {
        final String location = url;
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL portalUrl = new URL(location);
                    WindowManager2 windowManager = WindowManager2.getInstance();
                    try {
                        windowManager.getPortalWindow().load(portalUrl, true);
                    } catch (WebViewNotFoundException e) {
                        WindowManager2.createWindow(portalUrl);
                    }
                } catch (MalformedURLException e) {
                    log.error("Cannot load " + location + ": " + e);
                }
            }
        });
    }
}

package com.telvovia.stbemu.interop.js.bridge;

import android.app.Activity;

import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.web.Browser;

/**
 * Base of the objects a page reaches by name from JavaScript. The Browser that creates an entry
 * gives it its name and registers it on itself under that name.
 */
public class ApiEntry {
    protected final BridgeHost bridgeHost;
    protected final Browser browser;
    protected final Browser webView;
    protected final Activity activity;
    protected final Profile profile;
    protected final DatabaseAccess db;
    protected final DatabaseAccess profileStore;
    private String name = "";

    public ApiEntry(BridgeHost bridgeHost, Browser browser) {
        this.bridgeHost = bridgeHost;
        this.browser = browser;
        this.webView = browser;
        this.activity = browser.activity;
        this.profile = browser.profile;
        this.db = bridgeHost.appService;
        this.profileStore = bridgeHost.appService;
    }

    public String getName() {
        return name;
    }

    public Browser getBrowser() {
        return browser;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Called when the page's window goes away. */
    public void release() {
    }
}

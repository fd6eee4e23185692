/*
 * Exposes to the page's script a factory for native XMLHttpRequest objects, plus two process-wide
 * flags the script reads back. The static initializer reads the raw xmlhttprequest resource once
 * when the class loads and prefixes it with "javascript: " so getXhrScript can hand it out as a
 * script URL. The setters change static fields, so every bridge instance sees a new value on its
 * next query. createRequest builds each request on the shared client from Browser and returns null
 * if building throws.
 */
package com.telvovia.stbemu.web;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import okhttp3.OkHttpClient;

public class XhrBridge extends ApiEntry {
    static final Logger LOG = Logger.of(XhrBridge.class);
    @SuppressWarnings("WeakerAccess")
    static void setBlockChannels(boolean blockChannels) {
        XhrBridge.blockChannels = blockChannels;
    }

    /**
     * Both flags start true and change only through the package-level setters.
     */
    private static boolean blockChannels = true;
    private static boolean convertAjaxXml = true;

    @SuppressWarnings("WeakerAccess")
    static void setConvertAjaxXml(boolean convertAjaxXml) {
        XhrBridge.convertAjaxXml = convertAjaxXml;
    }

    private static final String xhrScript;

    static String getXhrScript() {
        return xhrScript;
    }

    static {
        String scriptTemplate = AppUtils.readRawResource(R.raw.xmlhttprequest);
        xhrScript = "javascript: " + scriptTemplate;
    }

    @JavascriptInterface
    public boolean doBlockChannels() {
        return blockChannels;
    }

    @JavascriptInterface
    public boolean convertAjaxXmlResponse() {
        return convertAjaxXml;
    }

    public XhrBridge(BridgeHost bridgeHost, Browser browser) {
        super(bridgeHost, browser);
    }

    @JavascriptInterface
    public XmlHttpRequest createRequest(String requestName) {
        XmlHttpRequest request = null;
        try {
            OkHttpClient client = Browser.getHttpClient();
            request = new XmlHttpRequest(browser, client, requestName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return request;
    }
}

/*
 * Exposes window, navigation and input calls to page JavaScript through @JavascriptInterface
 * methods; each logs its call and then does nothing more, returns a fixed value, or delegates to
 * the WindowManager2 singleton, the Browser this bridge was built with, or the app's activity.
 * Window ids handed out by windowInit, openWebFace and windowList come from Browser.getWebViewId,
 * and closeWindow, hideWindow, windowShow and windowLoad take those same ids back. Android calls
 * bridge methods off the UI thread, so the calls that create or raise windows post their work to
 * it, and some of them block and pass the id back through an AtomicInteger. openWebWindow rewrites
 * /home/web paths against the profile's portal URL. The result then goes either to
 * AppUtils.openUrl or to a window.open call run in the current page. Results that are objects go
 * back to JavaScript as Gson JSON strings.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.exceptions.WebViewNotFoundException;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The browser and activity fields used below are not declared here; they are inherited from
 * ApiEntry.
 */
public class JsWindowBridge extends ApiEntry {
    private final static Logger LOG = Logger.getLogger(JsWindowBridge.class);
    /**
     * Name that openDownloadManager passes to openWebWindow; because it is not "_blank", that call
     * takes the window.open path rather than AppUtils.openUrl.
     */
    public String defaultWindowName = "downloadManager";
    /**
     * Replaced whenever page script calls setBookmarkImplUrl.
     */
    public String bookmarkUrl = "http://mirror.leaseweb.net/speedtest/10mb.bin";

    public JsWindowBridge(final BridgeHost host, final Browser browser) {
        super(host, browser);
    }

    @JavascriptInterface
    public void addBrowserBookmark() {
        LOG.debug("addBrowserBookmark()");
    }

    @JavascriptInterface
    public void closeWebWindow() {
        LOG.debug("closeWebWindow()");
    }

    @JavascriptInterface
    public boolean closeWindow(int winId) {
        LOG.debug("closeWindow(" + winId + ")");
        // Reports true in every case; nothing from closeWindow is inspected.
        WindowManager2.getInstance().closeWindow(winId);
        return true;
    }

    @JavascriptInterface
    public String getCurrentTitle() {
        String title = browser.getTitle();

        LOG.debug("getCurrentTitle(): " + title);

        return title;
    }

    @JavascriptInterface
    public String getCurrWebUrl() {
        String url = browser.getUrl();
        LOG.debug("getCurrWebUrl(): " + url);

        return url;
    }

    @JavascriptInterface
    public String GetFocusedInputInfo() {
        LOG.debug("GetFocusedInputInfo()");
        // FocusedInputInfo declares no fields, so the JSON carries no input data.
        return new FocusedInputInfo().toString();
    }

    @JavascriptInterface
    public void hideWindow(int winId) {
        LOG.debug("hideWindow(" + winId + ")");

        try {
            // Changes visibility on the calling bridge thread, unlike windowHide, which posts the
            // change to the UI thread; an unknown id is only printed.
            WindowManager2.getInstance().getWindow(winId).setVisibility(View.GONE);
        } catch (WebViewNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void InitWebWindow(String paramName, String paramValue) {
        LOG.debug(String.format("InitWebWindow(%s, %s)", paramName, paramValue));
    }

    @JavascriptInterface
    public void InitWebWindow(String xml) {
        LOG.debug(String.format("InitWebWindow(%s)", xml));
    }

    @JavascriptInterface
    public void InitWebWindow() {
        LOG.warn("InitWebWindow()");
    }

    @JavascriptInterface
    public boolean IsScreenSaverWindowExist() {
        LOG.debug("IsScreenSaverWindowExist()");
        return false;
    }

    @JavascriptInterface
    public boolean IsWebVkWindowExist() {
        LOG.info("IsWebVkWindowExist()");
        return false;
    }

    @JavascriptInterface
    public boolean IsWebWindowExist() {
        LOG.debug("IsWebWindowExist()");
        // Always true, while the screen saver and VK checks above always return false.
        return true;
    }

    @JavascriptInterface
    public void LoadUrl(String url) {
        LOG.debug(String.format("LoadUrl(%s)", url));

        {
            // The intent carries only the parsed URI as data and no action, unlike the ACTION_VIEW
            // intent built in openWebFace.
            final Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            AppUtils.getActivity().startActivity(intent);
        }
    }

    @JavascriptInterface
    public void openDownloadManager(String mode) {
        LOG.warn("openDownloadManager(" + mode + ")");

        try {
            // Any exception from openWebWindow is printed here and not passed back to the script.
            openWebWindow(mode, this.defaultWindowName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openWebCfgPortal(String url) {
        LOG.debug("openWebCfgPortal(" + url + ")");
    }

    @JavascriptInterface
    public int openWebFace(String url) {
        LOG.debug("openWebFace(" + url + ")");

        try {
            // Local /home/web pages never get a window: only their "url" query parameter is opened
            // in an external viewer. Every other string becomes a new window whose id is returned.
            if (url.startsWith("/home/web")) {
                URL u = new URL("file://" + url);
                final String query = u.getQuery();

                String[] queryParams = query != null ? query.split("&") : new String[0];

                HashMap<String, String> queryParamsMap = new HashMap<>();

                for (String paramKV : queryParams) {
                    // split("=") drops trailing empty strings, so "a=" and "flag" both give one
                    // part and "a=b=c" gives three; all of these are logged and skipped. For a
                    // repeated key, the last pair wins.
                    String[] kv = paramKV.split("=");
                    if (kv.length == 2) {
                        queryParamsMap.put(kv[0], kv[1]);
                    } else {
                        LOG.error("Incorrect query param length (" + paramKV + "): " + kv.length);
                    }
                }

                if (queryParamsMap.containsKey("url")) {
                    // Decoding happens after the split, so an encoded & or = inside the value does
                    // not break the pair apart. In the example above, "abc%2Fd" decodes to
                    // "abc/d".
                    String urlToLoad = URLDecoder.decode(queryParamsMap.get("url"), "utf-8");

                    LOG.info(String.format("Loading url %s in external browser", urlToLoad));
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad));
                    AppUtils.getActivity().startActivity(intent);

                } else {
                    LOG.error("URL param not found!");
                }

                // Returns 0 whether or not a "url" parameter was found, the same value as the
                // exception path at the end.
                return 0;
            } else {
                // Stays -1 when the URL is malformed, because the exception is caught inside the
                // UI action before set is reached; the value is read only after
                // runOnUiThreadAndWait returns.
                final AtomicInteger integer = new AtomicInteger(-1);

                AppUtils.runOnUiThreadAndWait(new AppUtils.UiAction() {
                    @Override
                    public void execute() {
                        try {
                            integer.set(WindowManager2.createWindow(new URL(url)).getWebViewId());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                });

                return integer.get();
            }
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @JavascriptInterface
    public void openWebFavorites(final String url, String name) {
        LOG.warn("openWebFavorites(" + url + ", " + name + ")");

        // Posted without waiting, so this call returns before the window exists; the new window is
        // raised and then given focus.
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Browser browser = WindowManager2.createWindow(new URL(url));
                    WindowManager2.getInstance().raiseWindow(browser);

                    browser.requestFocus();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void openWebFavorites() {
        LOG.warn("openWebFavorites");
    }

    @JavascriptInterface
    public void openWebWindow(String url, String name) {
        try {
            LOG.warn("createWebView(" + url + ", name=" + name + ")");

            AppBootstrap appBootstrap = AppBootstrap.getInstance();

            // The portal URL is read before the null check, so a null url still needs a profile.
            final Uri localPortal = Uri.parse(appBootstrap.getProfile().getPortalUrl());
            if (url == null) {
                LOG.info("Url is NULL");
                return;
            }

            String new_url = url;

            // Paths under /home/web are resolved against the portal URL
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("chrome://")) {
                String scheme = localPortal.getScheme();
                if (url.startsWith("/home/web") && scheme != null && scheme.equals("content")) {
                    LOG.info("portal_url = " + localPortal);
                    // String.replace swaps every occurrence of the prefix for the fixed content
                    // authority, and no portal path or query is added.
                    new_url = url.replace("/home/web", "content://com.artmedia.artiptv.localfile");
                } else {
                    if (!url.endsWith("/")) {
                        String segment = localPortal.getLastPathSegment();
                        int pos;
                        if (segment != null) {
                            pos = localPortal.toString().indexOf(segment);
                        } else {
                            // With no last path segment, the whole portal string is the base; its
                            // query is cut off by the split below and appended again at the end.
                            pos = localPortal.toString().length();
                        }

                        String query = localPortal.getQuery();
                        LOG.info("pos = " + pos + ", segment = " + segment);

                        String base_url = localPortal.toString().substring(0, pos);
                        new_url = url.replace("/home/web/", base_url.split("\\?")[0]) + (query != null ? "?" + query : "");
                    } else {
                        // URLs ending in "/" get the full portal string, query included, plus a
                        // slash in place of the prefix.
                        new_url = new_url.replace("/home/web/", localPortal.toString() + "/");
                    }
                }
            }

            // "_blank", which the one-argument overload always passes, goes to AppUtils.openUrl.
            // Any other name, defaultWindowName included, makes the current page run window.open
            // on the UI thread. A null name throws here, and the outer catch prints it.
            if ((name.equals("_blank"))) {
                AppUtils.openUrl(new_url);
            } else {
                LOG.info("new_url: " + new_url + ", " + localPortal.toString());

                final String finalUrl = new_url;
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openBlankWindow(finalUrl);
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openBlankWindow(String url) {
        try {
            // Records the target on this bridge's Browser; the script then opens it under the
            // window name "_blank", whatever name openWebWindow received.
            browser.url = url;

            browser.loadUrl(String.format("javascript: window.open('%1$s', '%2$s', 'resizable=yes,scrollbars=yes,status=no,width=100,height=100')", escapeJsString(url), "_blank"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void openWebWindow(String url) {
        openWebWindow(url, "_blank");
    }

    @JavascriptInterface
    public void raiseWebFaceWindow() {
        LOG.debug("raiseWebFaceWindow()");
    }

    @JavascriptInterface
    public void raiseWebWindow() {
        LOG.debug("raiseWebWindow()");
    }

    @JavascriptInterface
    public void resizeWebWindow(int x, int y, int w, int h) {
        LOG.info(String.format("resizeWebWindow(%d, %d, %d, %d)", x, y, w, h));

        // Applied directly on the bridge thread, size first and then position.
        browser.setSize(w, h);
        browser.setPosition(x, y);
    }

    @JavascriptInterface
    public void setBookmarkImplUrl(String url) {
        LOG.warn("setBookmarkImplUrl: " + url);

        bookmarkUrl = url;
    }

    @JavascriptInterface
    public void SetFocusedInputText(String text) {
        LOG.debug("SetFocusedInputText(" + text + ")");
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String paramName, int paramX, int paramY) {
        LOG.debug(String.format("SetVirtualKeyboardCoord(%s, %d, %d)", paramName, paramX, paramY));
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String paramName) {
        LOG.debug("SetVirtualKeyboardCoord(" + paramName + ")");
    }


    @JavascriptInterface
    public void setVirtualKeyboardInitAttr(String paramName) {
        LOG.debug("setVirtualKeyboardInitAttr(" + paramName + ")");
    }

    @JavascriptInterface
    public void setVirtualMouseMode(boolean value) {
        LOG.debug("setVirtualMouseMode(" + value + ")");
    }

    @JavascriptInterface
    public void setWebFaceInitAttr(String paramName) {
        LOG.debug("setWebFaceInitAttr(" + paramName + ")");
    }

    @JavascriptInterface
    public void showBrowserBookmarks() {
        LOG.warn("showBrowserBookmarks");
    }

    @JavascriptInterface
    public void showPortalWindow() {
        LOG.info("showPortalWindow()");
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If getPortalWindow throws, the exception is printed and no window is raised.
                    WindowManager2.getInstance().raiseWindow(WindowManager2.getInstance().getPortalWindow());
                } catch (WebViewNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void VkSetFocus(boolean value) {
        LOG.warn(String.format("VkSetFocus(%b)", value));
        // The flag is only logged: focus is requested on the current window whether it is true or
        // false.
        WindowManager2.getInstance().getCurrentWindow().requestFocus();
    }

    @JavascriptInterface
    public int windowActive() {
        Browser current = WindowManager2.getInstance().getCurrentWindow();
        // Throws if getCurrentWindow returns null; the same id is logged and returned.
        LOG.debug("windowActive(): " + current.getWebViewId());

        return current.getWebViewId();
    }

    private class FocusedInputInfo {

        @Override
        public String toString() {
            return GsonHolder.getGson().toJson(this);
        }

    }

    @JavascriptInterface
    public boolean windowAttr(int paramInt, String paramString) {
        LOG.debug(String.format("windowAttr(%d, %s)", paramInt, paramString));
        // Arguments are only logged; the result is always true.
        return true;
    }

    @JavascriptInterface
    public boolean windowClose(int id) {
        LOG.debug("windowClose()");

        WindowManager2.getInstance().closeWindow(id);
        return true;
    }

    @JavascriptInterface
    public boolean windowHide(int id) {
        LOG.debug("windowHide()");

        // Id 1 is never hidden, and the method returns true on every path.
        if (id == 1) {
            LOG.info("-- ignoring");
        } else {
            try {
                final Browser browser = WindowManager2.getInstance().getWindow(id);
                // The lookup runs on the bridge thread, and only the visibility change is posted
                // to the UI thread through the inherited activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        browser.setVisibility(View.GONE);
                    }
                });
            } catch (WebViewNotFoundException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Gson shape shared by windowInit, which reads it from the caller's JSON, and windowInfo,
     * which writes it; only the "url" key is mapped.
     */
    class WindowInfo {

        @SerializedName(value = "url")
        public String url;

        private WindowInfo() {}

        @Override
        public String toString() {
            return GsonHolder.getGson().toJson(this);
        }
    }

    @JavascriptInterface
    public String windowInfo(int id) {
        LOG.debug("windowInfo(" + id + ")");
        // The id is ignored; the reply is a fresh WindowInfo whose url was never set.
        return new WindowInfo().toString();
    }

    @JavascriptInterface
    public int windowInit(String data) {
        LOG.debug("windowInit(" + data + ")");
        // Only the "url" key of the JSON is used; when it is absent, createWindow receives a null
        // URL.
        final WindowInfo windowInfo = GsonHolder.getGson().fromJson(data, WindowInfo.class);
        final AtomicInteger webView = new AtomicInteger(-1);

        AppUtils.runOnUiThreadAndWait(new AppUtils.UiAction() {
            @Override
            public void execute() {
                try {
                    // Same body as runWindowTask; the id stays -1 if the URL cannot be parsed.
                    webView.set(WindowManager2.createWindow(windowInfo.url != null ? new URL(windowInfo.url) : null).getWebViewId());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        });

        return webView.get();
    }

    /**
     * Opens a window at the info's URL (none when it has no URL) and puts its id into the counter.
     * Must run on the UI thread.
     */
    static void runWindowTask(WindowInfo windowInfo, AtomicInteger webView) {
        try {
            webView.set(WindowManager2.createWindow(windowInfo.url != null ? new URL(windowInfo.url) : null).getWebViewId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply for windowList: errMsg stays empty, and result holds the window ids.
     */
    private class WindowListResult {
        @SerializedName(value = "errMsg")
        String errMsg = "";

        @SerializedName(value = "result")
        ArrayList<Integer> result = new ArrayList<>();

        @Override
        public String toString() {
            return GsonHolder.getGson().toJson(this);
        }
    }

    @JavascriptInterface
    public String windowList() {
        LOG.debug("windowList()");

        WindowListResult result = new WindowListResult();

        result.result = new ArrayList<>();

        // Ids appear in the order getWindows yields them; for example, windows with ids 3 and 5
        // give "result":[3,5].
        for (Browser w : WindowManager2.getInstance().getWindows()) {
            result.result.add(w.getWebViewId());
        }

        return result.toString();
    }

    @JavascriptInterface
    public boolean windowLoad(int id, String url) {
        LOG.debug(String.format("windowLoad(%d, %s)", id, url));

        try {
            Browser window = WindowManager2.getInstance().getWindow(id);
            URL location = new URL(url);

            // Returns true below even when the lookup or URL parsing failed and nothing was
            // loaded.
            window.load(location, true);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (WebViewNotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }

    @JavascriptInterface
    public boolean windowShow(int id) {
        LOG.debug("windowShow(): " + id);

        try {
            // Runs on the bridge thread like hideWindow, and reports true even for an unknown id.
            WindowManager2.getInstance().getWindow(id).setVisibility(View.VISIBLE);
        } catch (WebViewNotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }

    @JavascriptInterface
    public void openMediaPlayer(String url, String targetUrl) {
        // Only logged; no player is started.
        LOG.warn(String.format("openMediaPlayer(%s, %s)", url, targetUrl));
    }

    @JavascriptInterface
    public void setVirtualKeyboardImplUrl(String url) {
        // Only logged; the URL is not stored, unlike setBookmarkImplUrl.
        LOG.warn(String.format("setVirtualKeyboardImplUrl(%s)", url));
    }

}

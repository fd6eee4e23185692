package com.telvovia.stbemu.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.i.a.tuner.DownloadBridge;
import com.telvovia.stbemu.i.a.tuner.EventBridge;
import com.telvovia.stbemu.i.a.tuner.FirmwareUpdateBridge;
import com.telvovia.stbemu.i.a.tuner.JsWindowBridge;
import com.telvovia.stbemu.i.a.tuner.LocalStorageBridge;
import com.telvovia.stbemu.i.a.tuner.StbApi;
import com.telvovia.stbemu.i.a.tuner.TimeShiftInterface;
import com.telvovia.stbemu.i.a.tuner.TunerInterface;
import com.telvovia.stbemu.i.a.tuner.UpnpBridge;
import com.telvovia.stbemu.i.a.tuner.WindowBridge;
import com.telvovia.stbemu.input.KeyHandler;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.utils.ProfileManager;
import com.telvovia.stbemu.web.portal.PortalHandler;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * One window of the portal: a WebView with the box's JavaScript API registered on it, its pages
 * fetched through InterceptingWebViewClient.
 */
public class Browser extends WebView {
    private static final Logger log = Logger.getLogger(Browser.class);
    private static int lastId = 0;
    private static OkHttpClient httpClient;

    /** Folder of the current page: a path for local pages, a URL otherwise; ends with "/". */
    public String baseUrl = "";
    public String url;
    public Profile profile;
    public final Activity activity;
    public final Map<String, ApiEntry> apiEntries = new LinkedHashMap<>();
    DBSettings dbSettings;
    PlayerManager playerManager;

    private final int webViewId;
    private final BridgeHost bridgeHost;
    private final InterceptingWebViewClient client;
    private final KeyHandler inputHandler;
    private PortalHandler portalHandler = PortalHandler.forUrl(null);

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public Browser(Activity activity) {
        super(activity);
        this.activity = activity;
        this.webViewId = ++lastId;
        this.profile = ProfileManager.getInstance().getActiveProfile();
        this.playerManager = PlayerManager.getInstance();

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // The portal sees the profile's user agent (its custom one when the profile uses that).
        String userAgent = Boolean.TRUE.equals(profile.getUseCustomUserAgent()) ? profile.getCustomUserAgent() : profile.getUserAgent();
        if (userAgent != null && !userAgent.isEmpty()) {
            settings.setUserAgentString(userAgent);
        }

        bridgeHost = new BridgeHost(profile);
        addApiEntry("gSTB", new StbApi(bridgeHost, this));
        addApiEntry("stbEvent", new EventBridge(bridgeHost, this));
        addApiEntry("stbStorage", new LocalStorageBridge(bridgeHost, this));
        addApiEntry("stbWindowMgr", new JsWindowBridge(bridgeHost, this));
        addApiEntry("stbWebWindow", new WindowBridge(bridgeHost, this));
        addApiEntry("stbDownloadManager", new DownloadBridge(bridgeHost, this));
        addApiEntry("stbUpdate", new FirmwareUpdateBridge(bridgeHost, this));
        addApiEntry("TimeShift", new TimeShiftInterface(bridgeHost, this));
        addApiEntry("dvbManager", new TunerInterface(bridgeHost, this));
        addApiEntry("stbUPnP", new UpnpBridge(bridgeHost, this));
        addApiEntry("XMLHttpRequest", new XhrBridge(bridgeHost, this));
        Stream.of(apiEntries).forEach(EntryConsumer.getInstance());

        client = new InterceptingWebViewClient(this, activity);
        setWebViewClient(client);
        // The keymaps load in the background: started with the window, they are there by its first key.
        inputHandler = new KeyHandler(this);
    }

    private void addApiEntry(String name, ApiEntry entry) {
        entry.setName(name);
        apiEntries.put(name, entry);
    }

    /** Registers an entry of apiEntries on its Browser under the entry's name. */
    @SuppressLint("AddJavascriptInterface")
    static void processEntry(Map.Entry entry) {
        ApiEntry api = (ApiEntry) entry.getValue();
        api.getBrowser().addJavascriptInterface(api, (String) entry.getKey());
    }

    public int getWebViewId() {
        return webViewId;
    }

    /**
     * The page calls its bridges on the WebView's own thread, while the view and the WebView take
     * calls on the main thread only: off it, the call is handed there (again) and false returned.
     */
    private static boolean onMainThread(Runnable again) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        AppUtils.runOnUiThread(again);
        return false;
    }

    @Override
    public void setVisibility(final int visibility) {
        if (onMainThread(() -> setVisibility(visibility))) {
            super.setVisibility(visibility);
        }
    }

    @Override
    public void goBack() {
        if (onMainThread(this::goBack)) {
            super.goBack();
        }
    }

    @Override
    public void goForward() {
        if (onMainThread(this::goForward)) {
            super.goForward();
        }
    }

    @Override
    public void reload() {
        if (onMainThread(this::reload)) {
            super.reload();
        }
    }

    @Override
    public void stopLoading() {
        if (onMainThread(this::stopLoading)) {
            super.stopLoading();
        }
    }

    /** Loads the location; a reload puts the API script into the page again. */
    public void load(final URL location, final boolean reload) {
        if (!onMainThread(() -> load(location, reload))) {
            return;
        }
        if (reload) {
            client.setInjected(false);
        }
        String address = location.toString();
        // java.net.URL writes a file URL as "file:/path"; the page and its base want "file:///path".
        if (address.startsWith("file:/") && !address.startsWith("file://")) {
            address = "file://" + address.substring("file:".length());
        }
        loadUrl(processUrl(address));
    }

    /** Takes the URL as the current one and its folder as the base URL; returns it. */
    public String processUrl(String url) {
        this.url = url;
        String folder = url.replaceAll("[?#].*", "");
        folder = folder.substring(0, folder.lastIndexOf('/') + 1);
        baseUrl = folder.startsWith("file://") ? folder.substring("file://".length()) : folder;
        return url;
    }

    /** A page failed to load: the page shown next (the error page) gets the API script again. */
    public void handleLoadError() {
        log.warn("load error: " + url);
        client.setInjected(false);
    }

    /** Runs the script on the page (on the main thread). */
    public void evaluateScript(final String script) {
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /** Presses the key a key-action description ("{...}") gives on the page. */
    public void runAction(String action) {
        evaluateScript("window.dispatchEvent(new KeyboardEvent('keydown', " + action + "))");
    }

    /** Presses the named box button on the page. */
    public void sendEvent(String buttonName) {
        evaluateScript(getFirmwareObject().translate(buttonName));
    }

    public BridgeHost getFirmwareObject() {
        return bridgeHost;
    }

    public KeyHandler getInputHandler() {
        return inputHandler;
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    public void setSize(int width, int height) {
        FrameLayout.LayoutParams lp = layoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    public void setPosition(int x, int y) {
        FrameLayout.LayoutParams lp = layoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        setLayoutParams(lp);
    }

    private FrameLayout.LayoutParams layoutParams() {
        return getLayoutParams() instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) getLayoutParams()
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public PortalHandler getPortalHandler() {
        return portalHandler;
    }

    public void setPortalHander(PortalHandler portalHandler) {
        this.portalHandler = portalHandler;
    }

    /** Releases the API entries and the WebView. */
    @Override
    public void destroy() {
        Stream.of(apiEntries).map(EntryValueFunction.getInstance()).forEach(ReleaseConsumer.INSTANCE);
        super.destroy();
    }

    private static final class ReleaseConsumer implements Consumer {
        static final ReleaseConsumer INSTANCE = new ReleaseConsumer();

        @Override
        public void accept(Object entry) {
            ((ApiEntry) entry).release();
        }
    }
}

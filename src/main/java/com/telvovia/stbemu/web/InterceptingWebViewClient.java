/*
 * Runs web pages inside an Android WebView by intercepting their loads. Local files are read from
 * disk and remote pages are fetched with OkHttp. Local .html files, and a remote HTML page while
 * the injected flag is clear, get the cached API script and CSS patch block put in front of their
 * markup. Both caches are static and are rebuilt on every injection from the Browser's API
 * entries, the firmware screen size and the profile's CSS patch list. The other callbacks map load
 * and SSL errors to messages or an error page, raise the view once a page finishes, and decide
 * which keys are claimed through the Browser's key handler.
 */
package com.telvovia.stbemu.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.input.KeyHandler;
import com.telvovia.stbemu.utils.ProfileManager;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;

import static com.telvovia.stbemu.setup.AppUtils.getString2;
import static com.telvovia.stbemu.setup.AppUtils.readRawResource;
import static com.telvovia.stbemu.setup.AppUtils.readStream;
import static com.telvovia.stbemu.setup.AppUtils.runOnUiThread;
import static com.telvovia.stbemu.setup.AppUtils.showMessage;
import static com.telvovia.stbemu.setup.AppUtils.showToast;
import static com.telvovia.stbemu.setup.AppUtils.wrapGzipIfNeeded;

public class InterceptingWebViewClient extends WebViewClient {

    /**
     * This field is filled only by member injection in the constructor, and createCssPatches2
     * reads the CSS patch list from it.
     */
    protected Profile settings;
    static final Logger log = Logger.forClass(InterceptingWebViewClient.class);
    private static final String className = InterceptingWebViewClient.class.getName();

    /**
     * shouldOverrideUrlLoading clears this flag, and interceptRequest sets it after a remote HTML
     * page receives the scripts. Later remote HTML responses therefore pass through unchanged
     * until the next navigation.
     */
    private boolean injected = false;
    boolean fixFileScheme = true;
    private boolean fixBackground = false;
    private String pendingUrl = null;

    /**
     * The API script is read once when the class loads and is appended to every API cache.
     */
    private static final String apiScript = readRawResource(R.raw.api);
    /**
     * These two caches are static, so all clients share them. Each injection overwrites both, and
     * the page being injected gets the newest build.
     */
    private static String apiCache = "";
    private static String cssCache = "";
    /**
     * A weak reference, so the client does not keep its Browser alive.
     */
    private WeakReference<Browser> viewRef;

    /**
     * loadSettings refreshes these on each page start. loadDelay keeps its last value, 5 at first,
     * when the profile has no delay.
     */
    private static boolean hasLoadDelay = false;
    private static int loadDelay = 5;
    private String homeDir = "";
    /**
     * appendScripts sets this from the page's meta charset and falls back to utf-8.
     */
    private String pageEncoding = "utf-8";
    // Finds the charset declared in a <meta> tag of the page
    private final Pattern charsetPattern = Pattern
            .compile("(?:" + ".*?<meta[ ]+(?:[^>]*|)(charset=['\" ]*([^'\"> ][^'\">]+[^'\"> ])" + "['\" ]*|charset=[ ]*(?:[^'\"> ][^'\">]+[^'\"> ]))(?:[^>]*|)>" + ".*?)",
                     Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public InterceptingWebViewClient(Browser parent, Context ctx) {
        // Member injection must run first, because settings is needed later for the CSS patches.
        App.getAppComponent().inject(this);
        viewRef = new WeakReference<>(parent);
        final Profile profile = ProfileManager.getInstance().getActiveProfile();
        fixFileScheme = profile.getFixLocalFileScheme();
        fixBackground = profile.getFixBackgroundColor();
        homeDir = profile.getHomeDir();
        // Adds a trailing slash, so "/sdcard/web" becomes "/sdcard/web/" and joins directly with
        // the relative rest of a link.
        if (!homeDir.endsWith("/")) {
            homeDir += "/";
        }
    }

    private boolean isInjected() {
        return injected;
    }

    public void setInjected(boolean injected) {
        log.debug("Already injected: " + injected);
        this.injected = injected;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        setInjected(false);
        return false;
    }


    // Serves local files and fetches remote pages itself so that the API scripts can be put into the HTML
    private WebResourceResponse interceptRequest(WebView view, String url, String method, Map<String, String> headers) {

        // headers is null only on the pre-21 path. The super calls return the default null, which
        // lets the WebView load the URL itself.
        log.debug("onIntercept. URL:" + url + ", method: " + method);
        if (url.contains("/home/web/")) {
            url = url.startsWith("http://home/web/") ? url.replace("http://home/web/", "file://" + viewRef.get().baseUrl) : url.replace("/home/web/", viewRef.get().baseUrl);
            log.debug("New URL:" + url);
        }

        // Favicons are left to the WebView.
        if (url.endsWith("favicon.ico")) {
            return super.shouldInterceptRequest(view, url);
        }

        if (url.startsWith("file://")) {
            if (url.contains("?")) {
                url = url.replaceAll("\\?.*", "");
            }
            // Non-HTML files are returned with a null MIME type and a null charset.
            String mime = null, charset = null;
            InputStream stream = null;
            try {
                // A missing file falls back to the WebView's own loading of the rewritten URL.
                stream = new FileInputStream(url.replace("file://", ""));
                if (url.endsWith(".html")) {
                    try {
                        // The HTML is read in the platform default charset, prefixed with the
                        // scripts, and re-encoded as UTF-8, which the response then declares.
                        String fileStr = IOUtils.toString(stream, Charset.defaultCharset());
                        fileStr = appendScripts(fileStr);
                        stream = new ByteArrayInputStream(fileStr.getBytes("utf-8"));
                        mime = "text/html";
                        charset = "utf-8";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return super.shouldInterceptRequest(view, url);
            }
            return new WebResourceResponse(mime, charset, stream);
        } else {
            try {
                Browser browser = viewRef.get();
                // The page is fetched here rather than by the WebView so that its body can be
                // rewritten before it is handed over.
                Request.Builder builder = new Request.Builder().url(url);
                if (method.equals("POST")) {
                    builder.method(method, new FormBody.Builder().build());
                }
                // The Cookie header is skipped on API 19. Elsewhere it comes from the Browser's
                // cookie manager, or is ";" when there are no cookies for the URL.
                if (Build.VERSION.SDK_INT != 19)
                    builder.addHeader("Cookie", Optional.ofNullable(browser.getCookieManager().getCookie(url)).orElse(";"));

                // Without WebView headers, browser-like defaults are sent. With them, the page's
                // own headers are added after User-Agent and Referrer.
                if (headers == null) {
                    builder
                            .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                            .addHeader("User-Agent", browser.getUserAgentString())
                            .addHeader("Referrer", browser.baseUrl)
                            .addHeader("Accept-Encoding", "gzip, deflate")
                            .addHeader("Connection", "keep-alive")
                            .removeHeader("X-Requested-With");

                } else {
                    builder.addHeader("User-Agent", browser.getUserAgentString()).addHeader("Referrer", browser.baseUrl);
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }

                Request request = builder.build();


                // The call runs synchronously on the thread that asked for the resource. A network
                // failure throws IOException, and the catch below sends the request to the default
                // loading.
                Response response = Browser.getHttpClient().newCall(request).execute();
                // A body without a content type counts as "text/plain". Otherwise only
                // type/subtype is kept, so "text/html; charset=windows-1251" becomes "text/html".
                String mime = (String) Optional.ofNullable(response.body().contentType()).map(HostAndPortFunction.getInstance()).orElse("text/plain");
                // Content-Encoding names the compression, not the charset. gzip and deflate bodies
                // are unwrapped here so that later steps see plain bytes.
                String encoding = Optional.ofNullable(response.header("Content-Encoding")).orElse("utf-8");


                InputStream stream = response.body().byteStream();
                if (encoding.equals("gzip")) {
                    stream = wrapGzipIfNeeded(stream);
                    encoding = "utf-8";
                }
                if (encoding.equals("deflate")) {
                    stream = new InflaterInputStream(stream);
                }
                // The body's charset is its content type's (utf-8 where it names none), not its compression
                encoding = Optional.ofNullable(response.body().contentType()).map(MediaType::charset).map(Charset::name).orElse("utf-8");
                // The link rewrite applies to every remote body, HTML or not, when fixFileScheme
                // is set.
                if (stream != null) {
                    stream = fixFileSchemeLinks(stream);
                }

                if (mime.equals("text/html")) {

                    // Only one remote HTML page per navigation gets the scripts, until
                    // shouldOverrideUrlLoading clears the flag.
                    if (!isInjected()) {
                            // The body is decoded and re-encoded with the same charset, so the
                            // encoding passed to WebResourceResponse still matches the bytes.
                            String fileStr = IOUtils.toString(stream, encoding);
                            if(stream != null) {
                                stream.close();
                            }
                            fileStr = appendScripts(fileStr);
                            stream = new ByteArrayInputStream(fileStr.getBytes(encoding));
                            setInjected(true);
                            return new WebResourceResponse(mime, encoding, stream);
                    }
                }
                // Non-HTML bodies, and HTML after the injection, are streamed as they are, apart
                // from any link rewriting.
                return new WebResourceResponse(mime, encoding, stream);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    private String appendScripts(String fileStr) {
        // A null page becomes an empty string, with no scripts added.
        if (fileStr == null) {
            return "";
        }

        log.debug("appendScriptsToHtml()");

        // The pattern always has two groups. Group 2 holds the quoted or bare value, so '<meta
        // charset="utf-8">' gives "utf-8".
        final Matcher charsetMatcher = charsetPattern.matcher(fileStr);
        if (charsetMatcher.find() && charsetMatcher.groupCount() == 2) {
            pageEncoding = charsetMatcher.group(2);
            log.debug("pageEncoding: " + pageEncoding);
        } else {
            pageEncoding = "utf-8";
        }

        // Strip the byte order mark
        if (fileStr.startsWith("\ufeff")) {
            fileStr = fileStr.substring(1);
        }

        // Both caches are rebuilt on every injection, so changed API entries or CSS patch settings
        // reach the next page.
        createApiCache2();
        createCssPatches2();
        // The result is "<script>\r\n", then the API code, then "</script>", then the
        // "<style>…</style>\r\n" block, and finally the untouched page.
        return "<script>\r\n" + apiCache + "</script>" + cssCache + fileStr;
    }


    /**
     * On API 21 and later, POST requests go to the WebView unchanged. All other methods go through
     * interceptRequest with the request's own headers.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        if (request.getMethod().equals("POST")) {
            Log.d(className, "Skipping request " + request.getUrl() + " because of POST");
            return super.shouldInterceptRequest(view, request);
        } else return interceptRequest(view, request.getUrl().toString(), request.getMethod(), request.getRequestHeaders());

    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Before 21, this overload intercepts requests as GET with null headers. From 21 on it
        // returns the default, including when the overload above passes a POST to super.
        return (Build.VERSION.SDK_INT >= 21) ? super.shouldInterceptRequest(view, url) : interceptRequest(view, url, "GET", null);
    }

    private InputStream fixFileSchemeLinks(InputStream stream) {
        // When this is off, the stream is returned unread.
        if (fixFileScheme) {
            log.debug("Fixing file:// scheme");
            try {
                // ISO-8859-1 gives each byte one char and back, so images and pages in any charset pass unchanged
                String fileStr = IOUtils.toString(stream, StandardCharsets.ISO_8859_1);
                fileStr = fileStr.replaceAll("file:///home/web/", homeDir).replaceAll("file://", "content://com.artmedia.artiptv.localfile");
                if(stream != null) {
                    stream.close();
                }
                stream = new ByteArrayInputStream(fileStr.getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stream;
    }

    /**
     * The patch list is colon-separated. For example, "a.css::b.css" splits to "a.css", "",
     * "b.css", the empty name is dropped, and both files are read into one style block.
     */
    void createCssPatches2() {
        log.debug("createCssPatches()");

        StringBuilder sb = new StringBuilder();
        sb.append("<style>");

        Stream.of(settings.getCssPatches().split(":")).filter(NonEmptyCssPatchPredicate.getInstance()).forEach(CssPatchAppender.create(sb));
        // An empty patch list still produces "<style></style>\r\n".
        cssCache = sb.append("</style>\r\n").toString();
        log.debug("MainActivity API css patches created");
    }

    void createApiCache2() {
        log.debug("createApiCache()");

        final StringBuilder builder = new StringBuilder();

        // Streaming apiEntries yields map entries. Each value's non-empty name is added as a
        // statement ending in ";", so "foo" gives "foo;".
        Stream.of(viewRef.get().apiEntries)
                .map(MapEntryValueFunction.getInstance())
                .map(ApiNameFunction.getInstance())
                .filter(NonEmptyApiNamePredicate.getInstance())
                .forEach(ScriptAppender.create(builder));
        try {

            // The API names come first, then the API script, the XHR bridge, the screen object,
            // the optional background fix and the body position fix. Each part ends with ";".
            builder.append("console.log('JS_API');").append(apiScript).append(";");
            builder.append("console.log('XMLHttpRequestHelper');").append(XhrBridge.getXhrScript()).append(";");
            // With a firmware size of 1280 by 720, this produces window['screen'] = {width:1280,
            // height:720, availWidth:1280, …}.
            builder
                    .append("console.log('screen');")
                    .append(String.format(
                            "window['screen'] = {width:%1$s, height:%2$s, availWidth:%1$s, availHeight:%2$s, innerWidth:%1$s, innerHeight:%2$s, colorDepth:\"32\", pixelDepth:\"32\"}",
                            viewRef.get().getFirmwareObject().getWidth(), viewRef.get().getFirmwareObject().getHeight())).append(";");

            if (fixBackground) {
                builder
                        .append("console.log('fixBackgroundColor');")
                        .append(readStream(App.getInstance().getResources().openRawResource(R.raw.bg_color_fix))).append(";");
            }
            builder.append(readStream(App.getInstance().getResources().openRawResource(R.raw.body_position_fix))).append(";");

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiCache = builder.toString();
        log.debug("MainActivity API cache created");
    }


    /**
     * Reads the active profile's load delay and resets PageLoadTimer on every page start.
     */
    private static void loadSettings() {
        final Profile profile = ProfileManager.getInstance().getActiveProfile();

        hasLoadDelay = profile.hasLoadDelay();
        if (hasLoadDelay) {
            loadDelay = profile.getLoadDelay();
        }
        PageLoadTimer.reset();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        log.debug("onPageStarted: " + url);

        // Blank pages skip processUrl. The URL it returns is used only for the log line and the
        // call to super.
        if (!"data:text/html,".equals(url) && !url.equals("file:///android_asset/empty.html")) {
            url = viewRef.get().processUrl(url);
        }
        log.debug("loading URL:" + url);
        loadSettings();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Blank URLs and empty.html are skipped. For any other page, the Browser raise is posted
        // to the UI thread.
        if (!url.equals("file:///android_asset/empty.html") && !url.isEmpty()) {
            viewRef.get().processUrl(url);
            runOnUiThread(RefreshViewRunnable.create(this));
        }

    }

    void bringToFront2() {
        // requestLayout follows bringToFront so that the new child order is laid out.
        viewRef.get().bringToFront();
        viewRef.get().requestLayout();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // handleLoadError runs for every error, including ones ignored below.
        viewRef.get().handleLoadError();
        log.debug("[" + failingUrl + "]");
        // A null URL or the blank data page is only logged and passed to super. It gets no error
        // page.
        if (failingUrl != null && !failingUrl.equals("data:text/html,")) {
            try {
                // Failures while stopping the load are ignored so that the error page still loads.
                viewRef.get().stopLoading();
            } catch (Exception e) {
            }
            log.error("onReceivedError: " + errorCode + ", " + description + ", " + failingUrl);
            String err;
            // Each code maps to a short message. A host lookup failure also shows a message dialog
            // naming the URL.
            switch (errorCode) {
                case ERROR_BAD_URL:
                    log.error("Bad URL: " + errorCode + ": " + failingUrl + ", " + description);
                    err = "Cannot load page";
                    break;
                case ERROR_AUTHENTICATION:
                    log.error("Authentication error: " + errorCode + ": " + failingUrl + ", " + description);
                    err = getString2(R.string.USER_AUTH_ERROR);
                    break;
                case ERROR_CONNECT:
                    log.error("Connection error: " + errorCode + ": " + failingUrl + ", " + description);
                    err = "Connection error";
                    break;
                case ERROR_PROXY_AUTHENTICATION:
                    log.error("Proxy authentication error: " + errorCode + ": " + failingUrl + ", " + description);
                    err = "Proxy authentication error";
                    break;
                case ERROR_HOST_LOOKUP:
                    log.error("Host lookup error: " + errorCode + ": " + failingUrl + ", " + description);
                    showMessage(getString2(R.string.http_error), String.format("Host %s not found!", failingUrl));
                    err = "Host not found";
                    break;
                case ERROR_TIMEOUT:
                    log.error(String.format("Connection timeout: code %s, url: %s, description: %s", errorCode, failingUrl, description));
                    err = "Connection timeout";
                    break;
                default:
                    log.error("Error: " + errorCode + ": " + failingUrl + ", " + description);
                    err = "Connection error";
                    break;

            }
            if (!err.isEmpty()) {
                final JSONArray args = new JSONArray();

                // The message goes into the error page's query as it is, for example
                // "…network_error.html?message=Connection timeout".
                view.loadUrl("file:///android_asset/pages/error/network_error.html?message=" + err);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            log.warn("error: " + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every case first calls the default handler, which cancels the load, and then shows a
        // toast naming the cause. If anything throws, the exception is reported to Crashlytics and
        // the load is cancelled explicitly.
        try {
            switch (sslError.getPrimaryError()) {
                case SslError.SSL_DATE_INVALID:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    showToast(viewRef.get().activity, "Invalid HTTPS certificate date!");
                    break;
                case SslError.SSL_EXPIRED:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    showToast(viewRef.get().activity, "HTTPS certificate expired!");
                    break;
                case SslError.SSL_IDMISMATCH:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    showToast(viewRef.get().activity, "HTTPS certificate hostname mismatch!");
                    break;
                case SslError.SSL_INVALID:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    showToast(viewRef.get().activity, "Invalid HTTPS certificate!");
                    break;
                case SslError.SSL_NOTYETVALID:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    showToast(viewRef.get().activity, "HTTPS certificate is not yet valid!");
                    break;
                case SslError.SSL_UNTRUSTED:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    showToast(viewRef.get().activity, "Untrusted HTTPS certificate!");
                    break;
                default:
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            sslErrorHandler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        boolean handled;
        Browser activeBrowser = viewRef.get();
        String browserId = activeBrowser != null ? String.valueOf(activeBrowser.getWebViewId()) : "undefined";
        // Events with no flags get the default decision. All others are checked against the
        // Browser's key handler.
        if (event.getFlags() == 0) {
            handled = super.shouldOverrideKeyEvent(view, event);
        } else {
            final KeyHandler inputHandler = viewRef.get().getInputHandler();
            // The scan code is used when the key code is 0 (KEYCODE_UNKNOWN).
            int keyScanCode = event.getKeyCode() > 0 ? event.getKeyCode() : event.getScanCode();

            // Returning true keeps the key from the WebView. MENU is always claimed, and any other
            // key only when the handler maps it.
            if (keyScanCode == KeyEvent.KEYCODE_MENU) {
                handled = true;
            } else {
                handled = inputHandler.hasMappedKey(keyScanCode, event);
                log.debug(toString() + ": shouldOverrideKeyEvent[webView#" + browserId + "] (" + event + ") -> " + handled);
            }
        }
        return handled;
    }
}

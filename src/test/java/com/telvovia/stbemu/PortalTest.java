/*
 * Tests how the portal is loaded into the Browser and served to it under Robolectric, whose
 * WebView fetches nothing. Local HttpServer instances answer with canned bodies, and startWith
 * hands the portal to Launch and starts it. WebEngine, fetch and the content resolver then drive
 * the Browser's WebViewClient and the provider by hand. The checks cover the API script put in
 * front of pages, the headers, charset and deflate handling of fetched content, file and home/web
 * paths, error pages, the JavaScript window bridges and the content provider. Servers started by
 * serve are collected in servers and stopped by reset, which runs before and after each test
 * together with Launch.reset.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import android.webkit.CookieManager;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.i.a.tuner.JsWindowBridge;
import com.telvovia.stbemu.i.a.tuner.WindowBridge;
import com.telvovia.stbemu.prefs.profiles.SqlPreferences;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.web.Browser;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.zip.DeflaterOutputStream;

/** The portal loaded into the Browser, its windows, the local content provider. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    /**
     * The page the tests serve or write; a page given to the Browser must still end with it, after
     * whatever the client puts in front.
     */
    private static final String PAGE = "<html><body>portal</body></html>";

    /**
     * Gives each test its own folder for local pages and files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every server started through serve in this test instance, so reset can stop them.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    /**
     * Runs both before and after each test, so a test neither finds nor leaves a running server;
     * stop(0) ends each server without waiting for open exchanges.
     */
    @Before
    @After
    public void reset() throws Exception {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        Launch.reset();
    }

    /**
     * The portal is handed to Launch before Launch.main runs with an empty Intent; the window
     * returned is the portal window held by the WindowManager2 singleton afterwards.
     */
    private static Browser startWith(String portal) throws Exception {
        Launch.portal(portal);
        Launch.main(new Intent());
        return WindowManager2.getInstance().getPortalWindow();
    }

    /** The portal is the page written into the file, given as its path, with storage permitted. */
    private static Browser startWithLocalPage(File page) throws Exception {
        FileUtils.writeStringToFile(page, PAGE, StandardCharsets.UTF_8);
        // Both storage permissions are granted on the application's shadow before the start, so
        // the written file can be opened as the portal.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return startWith(page.getAbsolutePath());
    }

    /**
     * The client is expected to put its additions in front of the page: it must open with a script
     * tag, contain the JS_API log call and a style block setting the input and textarea color, and
     * still end with the untouched PAGE. (?s) lets the dots cross newlines, and [^<]* keeps the
     * match inside one style element.
     */
    private static void assertGivenWithApiScript(String page) {
        assertTrue(page.startsWith("<script>"));
        assertTrue(page.contains("console.log('JS_API')"));
        assertTrue(page.matches("(?s).*<style>[^<]*input, textarea \\{ color: #000;[^<]*</style>.*"));
        assertTrue(page.endsWith(PAGE));
    }

    /** A server on 127.0.0.1 answering every path with the status and body; the requests' headers go into the list. */
    private HttpServer serve(int status, String body, List<Headers> requests) throws Exception {
        // Serves UTF-8 HTML with no Content-Encoding header.
        return serve(status, "text/html; charset=utf-8", null, body.getBytes(StandardCharsets.UTF_8), requests);
    }

    /** The same with the body's bytes, its content type and content encoding (none when null). */
    private HttpServer serve(int status, String type, String encoding, byte[] bytes, List<Headers> requests) throws Exception {
        // Port 0 lets the system pick a free port, which callers read back through
        // getAddress().getPort(); a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Headers are recorded for every request, so the list's size is the number of requests
            // the server saw.
            requests.add(exchange.getRequestHeaders());
            exchange.getResponseHeaders().add("Content-Type", type);
            if (encoding != null) {
                exchange.getResponseHeaders().add("Content-Encoding", encoding);
            }
            // The length sent is the exact body length; a zero-length body would go out chunked,
            // since HttpServer reads 0 as an unknown length.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        servers.add(server);
        return server;
    }

    @Test
    public void httpPortalIsFetchedThroughTheClientWithTheApiScript() throws Exception {
        List<Headers> requests = new ArrayList<>();
        HttpServer server = serve(200, PAGE, requests);
        String portal = "http://127.0.0.1:" + server.getAddress().getPort() + "/portal/index.html";
        // The custom user agent is switched on in the current profile before the start, so the
        // portal fetch is expected to carry it.
        new SqlPreferences<>(AppBootstrap.getInstance().getProfile()).edit()
                .putBoolean("use_custom_user_agent", true).putString("custom_user_agent", "MAG250 test agent").commit();
        Browser window = startWith(portal);
        // The cookie is set after the start but before WebEngine.load, so the single fetch has to
        // take it from CookieManager.
        CookieManager.getInstance().setCookie(portal, "mac=00:1A:79:00:00:01");
        assertEquals(portal, window.getUrl());
        assertNotNull(Shadows.shadowOf(window).getJavascriptInterface("stbStorage"));
        assertGivenWithApiScript(WebEngine.load(window));
        // Exactly one request: the portal is fetched once, through the client.
        assertEquals(1, requests.size());
        assertEquals("mac=00:1A:79:00:00:01", requests.get(0).getFirst("Cookie"));
        assertEquals("MAG250 test agent", requests.get(0).getFirst("User-Agent"));
        // The base URL is the portal URL cut after its last slash: .../portal/index.html gives
        // .../portal/.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/portal/", window.baseUrl);
    }

    @Test
    public void deflatedPortalIsInflatedAndResourcesKeepTheirBytes() throws Exception {
        // a portal page in windows-1251, deflated: inflated, and read and given in its own charset
        String cyrillic = "<html><body>\u041f\u043e\u0440\u0442\u0430\u043b</body></html>";
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the deflate stream; reading the buffer before
        // the close would give incomplete data.
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(cyrillic.getBytes("windows-1251"));
        }
        HttpServer portal = serve(200, "text/html; charset=windows-1251", "deflate", deflated.toByteArray(), new ArrayList<>());
        String address = "http://127.0.0.1:" + portal.getAddress().getPort() + "/index.html";
        new SqlPreferences<>(AppBootstrap.getInstance().getProfile()).edit().putBoolean("fix_local_file_scheme", true).commit();
        Browser window = startWith(address);
        // Fetched as bytes and decoded in windows-1251 here, because WebEngine.load decodes as
        // UTF-8; a page passed on in another charset would not end with the Cyrillic text.
        String page = new String(fetch(window, address), "windows-1251");
        assertTrue(page.startsWith("<script>"));
        assertTrue(page.endsWith(cyrillic));

        // an image and a script in another charset pass byte for byte; only the script's file:// link is rewritten
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', (byte) 0xff, (byte) 0xd8, 0, (byte) 0xc3};
        byte[] script = "var s = '\u041f\u0440\u0438'; var u = 'file:///x';".getBytes("windows-1251");
        HttpServer images = serve(200, "image/png", null, image, new ArrayList<>());
        HttpServer scripts = serve(200, "text/javascript; charset=windows-1251", null, script, new ArrayList<>());
        // The image's bytes must come back unchanged, so the client may not pass them through a
        // text decoding.
        assertArrayEquals(image, fetch(window, "http://127.0.0.1:" + images.getAddress().getPort() + "/logo.png"));
        assertArrayEquals("var s = '\u041f\u0440\u0438'; var u = 'content://com.artmedia.artiptv.localfile/x';".getBytes("windows-1251"),
                fetch(window, "http://127.0.0.1:" + scripts.getAddress().getPort() + "/app.js"));
    }

    /** The bytes the client gives the page for the URL. */
    private static byte[] fetch(Browser window, String url) throws Exception {
        // Calls the client's shouldInterceptRequest directly with WebEngine's main-frame GET
        // request and reads the whole body; the client has to intercept the URL and give a
        // response with data.
        try (InputStream in = Shadows.shadowOf(window).getWebViewClient().shouldInterceptRequest(window, WebEngine.request(url)).getData()) {
            return IOUtils.toByteArray(in);
        }
    }

    @Test
    public void httpErrorStatusShowsTheServersErrorPage() throws Exception {
        HttpServer server = serve(404, PAGE, new ArrayList<>());
        String portal = "http://127.0.0.1:" + server.getAddress().getPort() + "/index.html";
        Browser window = startWith(portal);
        // A 404 still gives the server's body with the API script, and the window stays on the
        // portal URL instead of moving to an error page.
        assertGivenWithApiScript(WebEngine.load(window));
        assertEquals(portal, window.getUrl());
    }

    @Test
    public void localPathLoadsAsFileUrl() throws Exception {
        File page = folder.newFile("index.html");
        Browser window = startWithLocalPage(page);
        assertEquals("file://" + page.getAbsolutePath(), window.getUrl());
        assertGivenWithApiScript(WebEngine.load(window));
    }

    @Test
    public void homeWebPathsGiveTheLocalPortalsFolder() throws Exception {
        File page = folder.newFile("index.html");
        Browser window = startWithLocalPage(page);
        WebEngine.load(window);
        assertGivenWithApiScript(WebEngine.ask(window, "file:///home/web/index.html"));
        assertGivenWithApiScript(WebEngine.ask(window, "http://home/web/index.html?mac=1"));
    }

    @Test
    public void failingPortalShowsTheErrorPage() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port that nothing is expected to
        // listen on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Browser window = startWith("http://127.0.0.1:" + closedPort + "/index.html");
        // The connection fails, so WebEngine.load reports onReceivedError and returns null, and
        // the Browser is expected to move to the bundled network error page with a message
        // parameter.
        assertNull(WebEngine.load(window));
        assertTrue(window.getUrl().startsWith("file:///android_asset/pages/error/network_error.html?message="));
    }

    @Test
    public void windowIsOpenedListedAndClosed() throws Exception {
        // No WebEngine.load runs in this test, so port 1 is never fetched; only the window
        // bookkeeping is checked.
        Browser portal = startWith("http://127.0.0.1:1/index.html");
        JsWindowBridge windows = (JsWindowBridge) Shadows.shadowOf(portal).getJavascriptInterface("stbWindowMgr");
        int id = windows.windowInit("{\"url\":\"http://127.0.0.1:1/window.html\"}");
        // The list holds the portal's id first and then the new window's id.
        assertEquals("{\"errMsg\":\"\",\"result\":[" + portal.getWebViewId() + "," + id + "]}", windows.windowList());
        assertEquals("http://127.0.0.1:1/window.html", WindowManager2.getInstance().getWindow(id).getUrl());
        // Giving -1 when the parent is no ViewGroup makes the assert fail instead of the cast
        // throwing; two children mean the new window sits beside the portal.
        assertEquals(2, portal.getParent() instanceof ViewGroup
                ? ((ViewGroup) portal.getParent()).getChildCount() : -1);
        windows.windowClose(id);
        // The close is checked only after Launch.idleUntil returns, here given a condition that
        // holds at once.
        Launch.idleUntil(() -> true);
        assertFalse(windows.windowList().contains("," + id));
        assertEquals(1, ((ViewGroup) portal.getParent()).getChildCount());
    }

    /** Runs the call on a thread of its own, as the WebView calls a bridge for the page, while the main looper runs. */
    private static <T> T fromPage(Callable<T> call) throws Exception {
        // idleUntil keeps the main looper going while the thread works; task.get then returns at
        // once, rethrowing any exception of the call wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task, "JavaBridge").start();
        Launch.idleUntil(task::isDone);
        return task.get();
    }

    @Test
    public void pageLoadsShowsHidesNavigatesAndOpensWindows() throws Exception {
        Browser portal = startWith("http://127.0.0.1:1/portal/index.html");
        JsWindowBridge windows = (JsWindowBridge) Shadows.shadowOf(portal).getJavascriptInterface("stbWindowMgr");
        // Every bridge call goes through fromPage, off the main thread, as a page would make it.
        int id = fromPage(() -> windows.windowInit("{\"url\":\"http://127.0.0.1:1/first.html\"}"));
        Browser window = WindowManager2.getInstance().getWindow(id);
        fromPage(() -> windows.windowLoad(id, "http://127.0.0.1:1/window.html"));
        assertEquals("http://127.0.0.1:1/window.html", window.getUrl());
        fromPage(() -> windows.windowHide(id));
        assertEquals(View.GONE, window.getVisibility());
        fromPage(() -> windows.windowShow(id));
        assertEquals(View.VISIBLE, window.getVisibility());

        ShadowWebView shadow = Shadows.shadowOf(window);
        // Two history entries give the window a page to go back to and then forward to again.
        shadow.pushEntryToHistory("http://127.0.0.1:1/first.html");
        shadow.pushEntryToHistory("http://127.0.0.1:1/window.html");
        WindowBridge page = (WindowBridge) shadow.getJavascriptInterface("stbWebWindow");
        fromPage(() -> {
            page.NavigateBack();
            page.NavigateForward();
            page.ReloadDocument();
            page.StopLoading();
            return null;
        });
        // One goBack, one goForward and one reload reach the WebView; StopLoading is not counted
        // here.
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getReloadInvocations());

        fromPage(() -> {
            windows.openWebWindow("/home/web/app/page.html", "page");
            windows.openWebWindow("/home/web/app/page.html");
            return null;
        });
        // One of the two calls makes the portal run window.open into a new tab and the other
        // starts an outside ACTION_VIEW activity; the loaded URL is unescaped from Java escapes
        // before the prefix match.
        assertTrue(StringEscapeUtils.unescapeJava(Shadows.shadowOf(portal).getLastLoadedUrl())
                .startsWith("javascript: window.open('http://127.0.0.1:1/portal/app/page.html', '_blank'"));
        Intent external = Shadows.shadowOf(AppUtils.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("http://127.0.0.1:1/portal/app/page.html", external.getDataString());
    }

    @Test
    public void contentProviderGivesResourcesALocalFileAndAPageFromThePortalsBase() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File file = folder.newFile("local.txt");
        FileUtils.writeStringToFile(file, "local text", StandardCharsets.UTF_8);
        // The string path names a string resource, here the app name.
        assertEquals("STB Emulator", read(resolver, "content://com.artmedia.artiptv.string/app_name"));
        // The raw path takes a numeric resource id; the app name's id opens a stream that starts
        // with its value.
        assertTrue(read(resolver, "content://com.artmedia.artiptv.raw/" + com.lannoren.R.string.app_name).startsWith("STB Emulator"));
        // The local-file path is an absolute file path appended directly after the authority.
        assertEquals("local text", read(resolver, "content://com.artmedia.artiptv.localfile" + file.getAbsolutePath()));
        // an unknown string name, a raw id that is no number or names no resource: no file
        for (String missing : new String[]{"content://com.artmedia.artiptv.string/no_such_string",
                "content://com.artmedia.artiptv.raw/logo", "content://com.artmedia.artiptv.raw/1"}) {
            // openInputStream gives null instead of throwing for each of these.
            assertNull(missing, resolver.openInputStream(Uri.parse(missing)));
        }

        HttpServer server = serve(200, "logo", new ArrayList<>());
        startWith("http://127.0.0.1:" + server.getAddress().getPort() + "/portal/index.html");
        // The local-http path is expected to be resolved against the portal started here; the
        // server answers every path with the same body, so only the routing is checked.
        assertEquals("logo", read(resolver, "content://com.artmedia.artiptv.localhttp/img/logo.txt"));
    }

    private static String read(ContentResolver resolver, String uri) throws Exception {
        // Reads the whole stream as UTF-8 text and closes it.
        try (InputStream in = resolver.openInputStream(Uri.parse(uri))) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }
}

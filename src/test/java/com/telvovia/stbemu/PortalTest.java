package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.i.a.tuner.JsWindowBridge;
import com.telvovia.stbemu.web.Browser;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Jobs 2, 6 and 14: the portal loaded into the Browser, its windows, the local content provider. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    private static final String PAGE = "<html><body>portal</body></html>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    private static Browser startWith(String portal) throws Exception {
        Launch.portal(portal);
        Launch.main(new Intent());
        return WindowManager2.getInstance().getPortalWindow();
    }

    private static void assertGivenWithApiScript(String page) {
        assertTrue(page.startsWith("<script>"));
        assertTrue(page.contains("console.log('JS_API')"));
        assertTrue(page.endsWith(PAGE));
    }

    @Test
    public void httpPortalIsFetchedThroughTheClientWithTheApiScript() throws Exception {
        final List<String> cookies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, PAGE.length());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(PAGE.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        try {
            String portal = "http://127.0.0.1:" + server.getAddress().getPort() + "/portal/index.html";
            Browser window = startWith(portal);
            assertEquals(portal, window.getUrl());
            assertNotNull(Shadows.shadowOf(window).getJavascriptInterface("stbStorage"));
            assertGivenWithApiScript(WebEngine.load(window));
            assertEquals(1, cookies.size());
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/portal/", window.baseUrl);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void localPathLoadsAsFileUrl() throws Exception {
        File page = folder.newFile("index.html");
        FileUtils.writeStringToFile(page, PAGE, StandardCharsets.UTF_8);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Browser window = startWith(page.getAbsolutePath());
        assertEquals("file://" + page.getAbsolutePath(), window.getUrl());
        assertGivenWithApiScript(WebEngine.load(window));
    }

    @Test
    public void failingPortalShowsTheErrorPage() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Browser window = startWith("http://127.0.0.1:" + closedPort + "/index.html");
        assertNull(WebEngine.load(window));
        assertTrue(window.getUrl().startsWith("file:///android_asset/pages/error/network_error.html?message="));
    }

    @Test
    public void windowIsOpenedListedAndClosed() throws Exception {
        Browser portal = startWith("http://127.0.0.1:1/index.html");
        JsWindowBridge windows = (JsWindowBridge) Shadows.shadowOf(portal).getJavascriptInterface("stbWindowMgr");
        int id = windows.windowInit("{\"url\":\"http://127.0.0.1:1/window.html\"}");
        assertEquals("{\"errMsg\":\"\",\"result\":[" + portal.getWebViewId() + "," + id + "]}", windows.windowList());
        assertEquals("http://127.0.0.1:1/window.html", WindowManager2.getInstance().getWindow(id).getUrl());
        assertEquals(2, portal.getParent() instanceof android.view.ViewGroup
                ? ((android.view.ViewGroup) portal.getParent()).getChildCount() : -1);
        windows.windowClose(id);
        Launch.idleUntil(() -> true);
        assertFalse(windows.windowList().contains("," + id));
        assertEquals(1, ((android.view.ViewGroup) portal.getParent()).getChildCount());
    }

    @Test
    public void contentProviderGivesAStringResourceAndALocalFile() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File file = folder.newFile("local.txt");
        FileUtils.writeStringToFile(file, "local text", StandardCharsets.UTF_8);
        assertEquals("STB Emulator", read(resolver, "content://com.artmedia.artiptv.string/app_name"));
        assertEquals("local text", read(resolver, "content://com.artmedia.artiptv.localfile" + file.getAbsolutePath()));
    }

    private static String read(ContentResolver resolver, String uri) throws Exception {
        try (InputStream in = resolver.openInputStream(Uri.parse(uri))) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }
}

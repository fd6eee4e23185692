package com.telvovia.stbemu.jsapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.web.Browser;

import org.apache.commons.io.IOUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A portal page as the tests see it: a Browser built as WindowManager2 builds one, and each bridge
 * as the WebView holds it under the name the page calls it by.
 */
public class Pages {
    private final List<Browser> browsers = new ArrayList<>();
    private final List<HttpServer> servers = new ArrayList<>();

    public Browser open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Browser browser = new Browser(activity);
        browsers.add(browser);
        return browser;
    }

    @SuppressWarnings("unchecked")
    public static <T> T bridge(Browser browser, String name) {
        return (T) shadowOf(browser).getJavascriptInterface(name);
    }

    public static String lastScript(Browser browser) {
        ShadowLooper.idleMainLooper();
        return shadowOf(browser).getLastEvaluatedJavascript();
    }

    /** Runs the main looper until the condition holds (a background task has ended). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A server on 127.0.0.1 answering every path with the body, or with a null body the request's
     * method, raw query and body ("PUT a=1 data"); its base URL ("http://.../").
     */
    public String serve(final String contentType, final String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = (body != null ? body : exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                    + " " + IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", contentType);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A loopback URL nothing listens on. */
    public static String refusedUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Closes the pages and servers, then resets the singletons. */
    public void close() throws Exception {
        for (Browser browser : browsers) {
            browser.destroy();
        }
        for (HttpServer server : servers) {
            server.stop(0);
        }
        Launch.reset();
    }
}

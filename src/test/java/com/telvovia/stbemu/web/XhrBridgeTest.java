package com.telvovia.stbemu.web;

import static com.telvovia.stbemu.jsapi.Pages.bridge;
import static com.telvovia.stbemu.jsapi.Pages.lastScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.telvovia.stbemu.jsapi.Pages;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The page's XMLHttpRequest, run by the app, its readyState pushed back to the page. */
@RunWith(RobolectricTestRunner.class)
public class XhrBridgeTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Pages, and close shuts
     * it after the test.
     */
    private final Pages pages = new Pages();

    @After
    public void close() throws Exception {
        pages.close();
    }

    /**
     * The exact script the bridge must push to the page; for example, readyState("xhr1", 4) gives
     * "try{XMLHttpRequest._requests['xhr1'].readyState = 4;}catch(e){ retraceError(e); };".
     */
    private static String readyState(String name, int state) {
        return "try{XMLHttpRequest._requests['" + name + "'].readyState = " + state + ";}catch(e){ retraceError(e); };";
    }

    @Test
    public void requestsRunSyncAndAsyncAndPushTheirState() throws Exception {
        Browser page = pages.open();
        XhrBridge xhr = bridge(page, "XMLHttpRequest");
        String url = pages.serve("text/plain; charset=UTF-8", "hello") + "data?a=1";

        XmlHttpRequest sync = xhr.createRequest("xhr1");
        sync.open("GET", url, false);
        sync.send();
        // A sync send only returns once the answer is in, so state 4 holds at once.
        assertEquals(4, sync.getReadyState());
        assertEquals(200, sync.getStatus());
        assertEquals("hello", sync.getResponseText());
        assertEquals("text/plain; charset=UTF-8", sync.getResponseHeader("content-type"));
        assertEquals(readyState("xhr1", 4), lastScript(page));

        final XmlHttpRequest async = xhr.createRequest("xhr2");
        async.open("GET", url, true);
        async.send();
        // An async send returns early; await polls until the state reaches 4.
        Pages.await(() -> async.getReadyState() == 4);
        assertEquals("hello", async.getResponseText());
        assertEquals(readyState("xhr2", 4), lastScript(page));

        // A relative URL goes to the portal's host and port.
        AppBootstrap.getInstance().getProfile().setPortalUrl(url.replace("data?a=1", ""));
        XmlHttpRequest relative = xhr.createRequest("xhr5");
        relative.open("GET", "data", false);
        relative.send();
        assertEquals("hello", relative.getResponseText());
    }

    @Test
    public void requestsGoWithTheirMethodQueryAndBody() throws Exception {
        XhrBridge xhr = bridge(pages.open(), "XMLHttpRequest");
        String url = pages.serve("text/plain", null);
        // The server, given no body, answers with the method, each query pair followed by "&", a
        // space and the request body. For example, GET with "data?a=1" gives "GET a=1& ": the body
        // sent with a GET does not arrive.
        String[][] cases = {
                {"PUT", "data?a=1", "PUT a=1& {\"b\":2}"},
                {"DELETE", "data?a=1", "DELETE a=1& {\"b\":2}"},
                {"GET", "data?a=1", "GET a=1& "},
                // a value with "=" in it (base64 padding) goes whole
                {"GET", "data?t=YQ==&u=a=b", "GET t=YQ==&u=a=b& "},
        };
        for (String[] c : cases) {
            // The same name is reused for each case, so each new request takes over "xhr7".
            XmlHttpRequest request = xhr.createRequest("xhr7");
            request.open(c[0], url + c[1], false);
            request.send("{\"b\":2}");
            // The method is the assertion message, naming the failing case.
            assertEquals(c[0], c[2], request.getResponseText());
        }
    }

    @Test
    public void failedRequestPushesMinusOne() throws Exception {
        Browser page = pages.open();
        final XmlHttpRequest failing = ((XhrBridge) bridge(page, "XMLHttpRequest")).createRequest("xhr3");
        failing.open("GET", Pages.refusedUrl(), true);
        failing.send();
        // A failed connection gives -1, which is no standard XMLHttpRequest state, and status
        // stays 0.
        Pages.await(() -> failing.getReadyState() == -1);
        assertEquals(readyState("xhr3", -1), lastScript(page));
        assertEquals(0, failing.getStatus());
    }

    @Test
    public void fileUrlIsReadFromDiskWhileAPortalIsSet() throws Exception {
        // This file is in the JVM's temporary directory, outside external storage, and is used
        // below as the file that must not be read.
        File outside = File.createTempFile("portal", ".json");
        Files.write(outside.toPath(), "{\"a\":1}".getBytes(StandardCharsets.UTF_8));
        // createTempFile below needs the external storage directory to exist.
        Environment.getExternalStorageDirectory().mkdirs();
        File file = File.createTempFile("portal", ".json", Environment.getExternalStorageDirectory());
        Files.write(file.toPath(), "{\"a\":1}".getBytes(StandardCharsets.UTF_8));
        Browser page = pages.open();
        AppBootstrap.getInstance().getProfile().setPortalUrl(pages.serve("text/html", "portal") + "stb/index.html");
        XhrBridge xhr = bridge(page, "XMLHttpRequest");
        for (boolean async : new boolean[]{false, true}) {
            XmlHttpRequest request = xhr.createRequest("xhr4");
            request.open("GET", "file://" + file.getAbsolutePath(), async);
            assertEquals(1, request.getReadyState()); // read on send, not on open
            request.send();
            // Checked right after send even for the async pass, so a file read is already done
            // when send returns.
            assertEquals(4, request.getReadyState());
            assertEquals(200, request.getStatus());
            assertEquals("{\"a\":1}", request.getResponseText());
            // The request's full data is JSON that carries the status as statusCode.
            assertTrue(request.__getAllRequestData().contains("\"statusCode\":200"));
        }

        // a missing file, or one outside the device's storage, gives no answer: the request stays opened
        for (String path : new String[]{file.getAbsolutePath() + ".gone", outside.getAbsolutePath()}) {
            XmlHttpRequest missing = xhr.createRequest("xhr6");
            missing.open("GET", "file://" + path, false);
            missing.send();
            // Unlike a refused connection, nothing is pushed: the state stays at 1 rather than
            // going to -1, and there is no text.
            assertEquals(1, missing.getReadyState());
            assertEquals(null, missing.getResponseText());
        }
    }
}

package com.telvovia.stbemu;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.commons.io.IOUtils;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The part of a WebView's engine that Robolectric's WebView leaves out: for the URL last loaded it
 * tells the client the page started, asks the client for the page (shouldInterceptRequest), fetches
 * it itself when the client does not, reports a failed fetch (onReceivedError) and the finished
 * page. Returns what the page was given, or null when it failed.
 */
final class WebEngine {

    static String load(WebView view) {
        WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        final String url = view.getUrl();
        client.onPageStarted(view, url, null);
        String page = null;
        try {
            WebResourceResponse response = client.shouldInterceptRequest(view, request(url));
            try (InputStream in = response != null && response.getData() != null
                    ? response.getData() : new URL(url).openStream()) {
                page = IOUtils.toString(in, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
            return null;
        }
        client.onPageFinished(view, url);
        return page;
    }

    /** What the client gives a page asking for the URL, or null when it leaves the URL to the engine. */
    static String ask(WebView view, String url) throws IOException {
        WebResourceResponse response = Shadows.shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(url));
        if (response == null || response.getData() == null) {
            return null;
        }
        try (InputStream in = response.getData()) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }

    static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}

/*
 * Runs a local HTTP server on a free loopback port that answers each path from a path-to-JSON map
 * and records every request URI. While open, it publishes its base URL in the system property
 * stbemu.api.url. close stops the server and clears the property, so it fits try-with-resources.
 */
package com.telvovia.stbemu;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A loopback stand-in for the update and providers server: answers each path with its JSON and
 * points the setting stbemu.api.url at itself.
 */
public final class LoopbackApi implements AutoCloseable {
    private final HttpServer server;
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LoopbackApi(Map<String, String> answers) throws IOException {
        // Port 0 lets the system choose a free port, read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String json = answers.get(exchange.getRequestURI().getPath());
            // An unknown path gets "{}" with status 404, so the caller still receives parseable
            // JSON.
            byte[] body = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set only after start, so code reading the property reaches a listening server.
        System.setProperty("stbemu.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("stbemu.api.url");
    }
}

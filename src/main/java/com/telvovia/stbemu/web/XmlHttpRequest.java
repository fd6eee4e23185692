/*
 * Backs one page-side XMLHttpRequest object with an OkHttp call, driven by the script across the
 * JavaScript bridge. The script calls open, which resolves the URL against the profile's portal
 * base and primes a Request.Builder, then optionally setRequestHeader, then send, which reads a
 * local file or runs the call synchronously or on OkHttp's queue. Each readyState change is pushed
 * into the page by evaluating a script on XMLHttpRequest._requests[requestName] and then stored
 * locally. The body text is kept in responseHolder for the getters. The portal handler chosen for
 * the URL is told of the open and of each network response.
 */
package com.telvovia.stbemu.web;

import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.net.NetUtils;
import com.telvovia.stbemu.net.UriParts;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.portal.PortalHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

class XmlHttpRequest {
    private static final String TAG = XmlHttpRequest.class.getName();
	/**
	 * Replaced by the profile's log level only when verbose logging is on; otherwise it stays 1.
	 */
	private static int logLevel = 1;
    private static boolean verbose = false;
    static int requestCount = 0;
	private static final Logger LOG = Logger.of(XmlHttpRequest.class);
	
    private String method;
	private String url;
	private boolean async = true;
	private String userName;
	private String password;
	private URI uri;
	/**
	 * Held weakly and dereferenced only in send, so the client must still be reachable when the
	 * call is built.
	 */
	private WeakReference<OkHttpClient> clientRef;
	private Browser browser;
	private MediaType requestMediaType;

	/**
	 * Mirrors the page's readyState: 0 before open, 1 after open, 2, 3 and 4 in one burst once a
	 * body is in, and -1 after an async network failure.
	 */
	private Integer readyState = 0;
	String text = "";

    private String mimeType = "";

	private String requestName = "stub_name";

    int pending = 0;
    private Response response = null;
    private Request.Builder requestBuilder = new Request.Builder();
    private Call call = null;
    private boolean isFile = false;
    private ResponseHolder responseHolder = new ResponseHolder();
    private boolean responseTextPending = true;
    /**
     * The inner assignment is formatted into the try wrapper here, so the result still holds %1$s
     * and %2$d for the later format; name "r5" and state 4 give
     * try{XMLHttpRequest._requests['r5'].readyState = 4;}catch(e){ retraceError(e); };.
     */
    private static final String READY_STATE_SCRIPT = String.format(
            "try{%1$s}catch(e){ retraceError(e); };",
            "XMLHttpRequest._requests['%1$s'].readyState = %2$d;"
    );
    private static ExecutorService threadPool = Executors.newFixedThreadPool(10);
	
	private final AtomicBoolean opening = new AtomicBoolean(false);
	private static ArrayList<BlacklistEntry> blacklist = new ArrayList<>();
	static {
		blacklist.add(new BlacklistEntry("http://tvportal1.global.net.ba/update/update.txt", 0));
        loadSettings();
	}

	XmlHttpRequest(Browser browser, OkHttpClient client, String requestName) {
		this.browser = browser;
		this.clientRef = new WeakReference<>(client);
		this.responseTextPending = true;
		this.requestName = requestName;
	}

	static void loadSettings() {
        verbose = AppBootstrap.getInstance().getProfile().isVerboseLogging();

        if (verbose) {
            logLevel = AppBootstrap.getInstance().getProfile().getLogLevel();
        }
    }

	// Intentionally a no-op.
	public void trace(String x) {
	}

	public void logDebug(String x) {
		LOG.debug(x);
	}

    /**
     * Cancels the call made by send; before send the field is null and the exception is caught and
     * printed.
     */
    @JavascriptInterface
    public void abort() {
        try {
            trace("abort()");
            call.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Skips the header names spelled exactly "set-cookie" and "set-cookie2" and joins the rest as
	 * "Name:value\r\n". At state 1 response is still null; the exception is caught and "" is
	 * returned.
	 */
	@JavascriptInterface
	public String getAllResponseHeaders() {
        trace("getAllResponseHeaders()");
		String result = "";
		try {
			if (readyState.equals(0)) {
				return "";
			}
			StringBuilder builder = new StringBuilder();
			Headers headers = response.headers();
			if (headers != null) {
				for (String key : headers.names()) {
					if (key.equals("set-cookie") || key.equals("set-cookie2")) continue;
					String value = headers.get(key);
					builder.append(key).append(":").append(value).append("\r\n");
				}
			}
			result = builder.toString();
			trace(" -> " + result);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	@JavascriptInterface
	public String getResponseHeader(String headerName) {
		String result = "";
        if (headerName != null && !headerName.isEmpty()) {
            // Capitalizes each hyphen-separated word, so "content-type" becomes "Content-Type".
            headerName = WordUtils.capitalize(headerName, '-');
        } else {
            headerName = "";
        }
        logDebug("getResponseHeader(headerName: " + headerName + ")");
        String headerValue;
        try {
            headerValue = response.header(headerName);
            // An empty or absent value yields null, while a lookup that throws, as before any
            // response, leaves "".
            if (headerValue != null && !headerValue.isEmpty()) {
				result = headerValue;
            } else {
				result = null;
			}
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
	}

	@JavascriptInterface
	public void open(String method, String url) {
		// Defaults to async, with empty credentials passed on by the next overload.
		open(method, url, true);
	}

	@JavascriptInterface
	public void open(String method, String url, boolean async) {
        open(method, url, async, "", "");
	}

	@JavascriptInterface
	public void open(String method, String url, boolean async, String userName, String password) {
        try {
            trace("OPEN: " + url);
            trace("base url: " + browser.baseUrl);
            opening.set(false);

            trace("open(" +
                    "URL: " + url + ", " +
                    "async: " + async +", " +
                    "userName: " + userName + ", " +
                    "password: " + password + ")");

            // These throws land in the catch below, so a bad call only prints a trace and leaves
            // readyState as it was.
            if (url == null) throw new IllegalArgumentException("Something wrong with URL: " + url);
            if (method == null) throw new IllegalArgumentException("Something wrong with method: " + method);

            UriParts parts = new UriParts(url);
            url = parts.build(true);

            URI _uri = URI.create(url);

            final String baseUri = AppUtils.getCurrentProfileName();
            // The current profile name is parsed as the base URI; a null name becomes "", whose
            // scheme and host are null.
            URI base = URI.create(baseUri != null ? baseUri : "");

            String path = _uri.getPath();
            String query = "";
            if (_uri.getQuery() != null) {
                // Each pair is split at its first '=' and rebuilt with a trailing '&'; a key
                // without '=' gets an empty value, so "a=1&b" becomes "a=1&b=&".
                String[] pairs = _uri.getQuery().split("&");
                final StringBuilder qry = new StringBuilder();
                Stream.of(pairs)
                        .map(s -> s.split("=", 2))
                        .forEach(o -> {
                            String[] a = (String[]) o;
                            if (a.length == 2) {
                                qry.append(a[0]).append("=").append(a[1]).append("&");
                            } else if (a.length == 1) {
                                qry.append(a[0]).append("=&");
                            }
                        });

                query = qry.toString();
            }

            String scheme = _uri.getScheme();
            // Scheme falls back to the base's, then to "file" when neither has one.
            if (scheme == null) {
                scheme = base.getScheme();
            }

            if (scheme == null) {
                scheme = "file";
            }

            String host = _uri.getHost();
            // A relative URL borrows the base host and is joined to the base path with exactly one
            // slash: base "/portal/c/" and "/load.php" give "/portal/c/load.php".
            if (host == null) {
                host = base.getHost();
                String _path = base.getPath();
                if (_path.endsWith("/")) {
                    _path = _path.substring(0, _path.length() - 1);
                }
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                path = _path + "/" + path;
            }

            // Last resort for the host is the browser's page URL.
            if (host == null) {
                host = Uri.parse(browser.baseUrl).getHost();
            }

            String authority = host != null ? host : "";
            if (authority.endsWith("/")) {
                authority = authority.substring(0, authority.length() - 1);
            }

            int port = _uri.getPort();
            if (_uri.getHost() == null) {
                // A relative URL goes to the portal's port as well as to its host.
                port = base.getPort();
            }
            // Port 80 and "no port" (-1) are left out of the authority; 8080 yields "host:8080".
            if (port != 80 && port != -1) {
                authority += ":" + String.valueOf(port);
            }

            // The rebuilt query is percent-decoded as UTF-8 and then handed to
            // NetUtils.escapeUrlChars; an empty query adds no '?'.
            URI uri = URI.create(
                    scheme + "://" + authority + path +
                            (query.equals("") ? "" : "?" + NetUtils.escapeUrlChars(URLDecoder.decode(query, "UTF-8")))
            );
            if (_uri.getScheme() != null && _uri.getHost() == null) {
                // A URL with a scheme and no host (file:///path) is absolute: it is taken as it is.
                uri = _uri;
            }

            this.method = method;
            this.url = uri.toString();
            this.async = async;
            this.userName = userName;
            this.password = password;
            this.uri = uri;
            // Also true when the scheme came from the "file" fallback above.
            this.isFile = scheme.equals("file");

            trace("open("
                    + "method: " + method + ", "
                    + "URL: " + this.url + ", "
                    + "async: " + async + ", "
                    + "userName: " + userName + ", "
                    + "password: " + password + ")");


            // The browser's handler is replaced with the one chosen for this URL before onOpen
            // runs.
            attachPortalHandler(this.url);
            browser.getPortalHandler().onOpen(this.url);

            // Local files never touch the builder, so cookies and headers only go with network
            // requests.
            if (!isFile) {
                prepareRequest(this.url);
            }
            // Sent for files too, so the page always sees state 1 after a successful open.
            changeReadyState2(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
	}

    @JavascriptInterface
    public String _url() {
        return url;
    }

    private void attachPortalHandler(String url) {
        browser.setPortalHander(PortalHandler.forUrl(url));
    }

	private void prepareRequest(String url) {
		requestBuilder.url(url);
		applyCookies();
		applyHeaders();
	}

	/**
	 * A Cookie header is added even when empty; no browser or no stored cookie gives "".
	 */
	private void applyCookies() {
		String cookies = Optional.ofNullable(browser)
				.map(Browser::getCookieManager)
				.map(this::getCookies)
				.orElse("");
        requestBuilder.addHeader("Cookie", cookies);
	}

	/**
	 * Reads this.uri, so open must set uri before prepareRequest calls here.
	 */
	String getCookies(CookieManager manager) {
		return manager.getCookie(uri.toString());
	}

	/**
	 * Runs inside open, so only a MIME type given to overrideMimeType before open reaches the
	 * Content-Type header and the POST body type.
	 */
	private void applyHeaders() {
		if (mimeType != null && !mimeType.isEmpty())  {
            requestBuilder.addHeader("Content-Type", mimeType);
        }

		if (method.equals("POST")) {
			requestMediaType = MediaType.parse(mimeType);
		}

        requestBuilder.addHeader("User-Agent", browser.getUserAgentString());
        requestBuilder.addHeader("Cache-Control", "max-age=0");

		String ref = browser.baseUrl;
		if (ref == null) {
			LOG.warn("Base url is null");
		} else {
			Uri.parse(ref);
            requestBuilder.addHeader("Referrer", ref);
		}
	}

	/**
	 * Match types are 0 exact, 1 contains, 2 prefix, 3 suffix. The result comes from the first
	 * entry with one of those types. A null URL, as before open, counts as blacklisted, so send
	 * does nothing.
	 */
	private boolean isBlacklisted(String url) {
		if (url == null) {
			return true;
		}

		for (BlacklistEntry entry : blacklist) {
			switch (entry.matchType) {
				case 0:
					return entry.pattern.equals(url);
				case 1:
					return url.contains(entry.pattern);
				case 2:
					return url.startsWith(entry.pattern);
				case 3:
					return url.endsWith(entry.pattern);
			}
		}
		return false;
	}

	@JavascriptInterface
	public void send() {
		// An empty string stands for the missing body.
		send("");
	}

	private void loadLocalFile() {
		String path = url.replace("file://", "");
		File file = new File(path);
		// Files outside app storage, missing or unreadable files and read errors all return
		// without a response, leaving readyState at 1.
		if (!AppUtils.isInStorage(file)) {
			Log.d(TAG, "File " + url + " is outside the storage");
			return;
		}
		if (file.exists()) {
			if (file.canRead()) {
				try {
					String body = FileUtils.readFileToString(file, "utf-8");
					// No OkHttp response exists for a file, so response stays null and only the
					// text is set.
					setResponse(null, body);
				} catch (FileNotFoundException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		} else {
			Log.d(TAG, "File " + url + " doesn't exist");
		}
	}

	@JavascriptInterface
	public void send(String data) {
		if (isBlacklisted(url)) {
			trace("Ignoring blacklisted url: " + url);
			return;
		}
		trace("send(content: " + data + ")");
		if (isFile) {
			loadLocalFile();
		} else {
		    // A send without a successful open has no method; GET is used.
		    if (method == null) {
		        trace("AJAX method is NULL. Assuming GET");
                method = "GET";
            }

			if (method.equals("POST")) {
			    // The body's type comes from the MIME type parsed in open.
			    requestBuilder.method(method, RequestBody.create(requestMediaType, data));
            } else {
                // GET and HEAD carry no body; PUT, DELETE and the others carry the page's data
                requestBuilder.method(method, method.equals("GET") || method.equals("HEAD") ? null : RequestBody.create(requestMediaType, data));
            }
            // Bypasses OkHttp's cache for every request.
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            call = clientRef.get().newCall(requestBuilder.build());
			if (async) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Runs on an OkHttp thread; the page gets -1 before response is cleared.
                        changeReadyState2(-1);
                        response = null;
                        trace("error: " + call.request().toString() + " -> " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        XmlHttpRequest.this.onResponse2(response);
                    }
                });
            } else {
                try {
                    // Runs on the bridge's calling thread and blocks it; an IOException is only
                    // printed, leaving readyState at 1.
                    onResponse2(call.execute());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		}
	}

    /**
     * Text and response are stored before states 2 to 4 are pushed, so page handlers reacting to 4
     * can already read them.
     */
    private void setResponse(Response response, String text) {
        responseHolder.text = text;
        this.response = response;
        changeReadyState2(2);
        changeReadyState2(3);
        changeReadyState2(4);
    }

    private void onResponse2(Response response) {
        String text = null;
        try {
            // The body can be read only once; a failed read leaves text null, which still flows to
            // setResponse.
            text = response.body().string();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Crashlytics.log("Portal URL: " + browser.profile.getPortalUrl());
            Crashlytics.log("Request: " + response.request().url());
            Crashlytics.logException(e);
        } catch (IOException e) {
            e.printStackTrace();
        }
        trace("response text: " + text);
        setResponse(response, text);
        try {
            // The handler is chosen again from the final request URL, which can differ from the
            // opened one after redirects, and then gets the response and text.
            attachPortalHandler(response.request().url().toString());
            browser.getPortalHandler().onResponse(response, responseHolder.text);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

	private void changeReadyState2(final int rs) {
        trace("changeReadyState(" + requestName + ", code: " + rs + ")");
        // The page is told first and the field updated after.
        evaluateScript(
                String.format(READY_STATE_SCRIPT, requestName, rs)
        );
        readyState = rs;
	}

    /**
     * Script failures are printed so they never stop the state change.
     */
    private void evaluateScript(String script) {
	    try {
            browser.evaluateScript(script);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	@JavascriptInterface
	public int getStatus() {
	    int result;
	    // Files always report 200, even when the read failed; network requests report 0 until a
	    // response arrives.
	    if (isFile) {
	        result = 200;
        } else {
	        trace("getStatus(): "
                    + response + " -> "
                    + (response != null ? response.code() : "-1"));
            result = response == null ? 0 : response.code();
        }
		return result;
	}

	@JavascriptInterface
	public void setRequestHeader(String label, String value) {
		try {
			trace("setRequestHeader(" +
					"label: " + label + ", " +
					"value: " + value + ")");

            // Headers added before send, even before open, are part of the request built in send.
            requestBuilder.addHeader(label, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@JavascriptInterface
	public void overrideMimeType(String mimeType) {
		try {
			trace("overrideMimeType(" +
					"mimeType: " + mimeType + ")");

            // Takes effect only when applyHeaders runs next, which happens in open.
            this.mimeType = mimeType;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@JavascriptInterface
	public String getResponseText() {
        // Clears the flag on every read; the text is null until a response or file has been read.
        responseTextPending = false;
        trace("getResponseText(): " + responseHolder.text);
        return responseHolder.text;
    }

	@JavascriptInterface
    public String getStatusText() {
	    String result;
        // No response yet, or a local file, gives "".
        if (response == null) {
            result = "";
        } else {
            trace("getStatusText(): " + response.message());
            try {
                result = response.message();
            } catch (NullPointerException e) {
                e.printStackTrace();
                result = "";
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }

    @JavascriptInterface
    public ResponseType getResponseType() {
        ResponseType result;
	    if (response == null) {
            result = ResponseType.EMPTY;
        } else {
            trace("getResponseType(): " + response.header("Content-Type"));
            try {
                // Uses the media type's top-level part: "text/plain" gives TEXT, while
                // "application/json" has type "application" and gives EMPTY; a body without a
                // content type throws and gives EMPTY.
                String contentType = response.body().contentType().type();
                trace("content type: " + contentType);
                if (contentType.contains("json")) {
                    result = ResponseType.JSON;
                } else if (contentType.contains("text")) {
                    result = ResponseType.TEXT;
                } else {
                    result = ResponseType.EMPTY;
                }
            } catch (NullPointerException e) {
                result = ResponseType.EMPTY;
            } catch (Exception e) {
                e.printStackTrace();
                result = ResponseType.EMPTY;
            }
        }
        return result;
    }

    @JavascriptInterface
    public String __getAllRequestData() {
        JSONObject json = new JSONObject();
        // At state 0 the answer is "{}". The response type is written through its toString name,
        // and headers are filled only at state 4.
        if (!readyState.equals(0)) {
            try {
                if (readyState.equals(4)) {
                    json.put("statusText", getStatusText());
                    json.put("statusCode", getStatus());
                    json.put("responseType", getResponseType());
					json.put("responseHeaders", getResponseHeadersJson());
					responseTextPending = false;
                } else {
                    json.put("statusText", getStatusText());
                    json.put("statusCode", getStatus());
                    json.put("responseType", getResponseType());
					json.put("responseHeaders", new JSONObject());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

	private JSONObject getResponseHeadersJson() {
		JSONObject json = new JSONObject();
		// Files return no headers.
		if (isFile) {
			// a local file's answer has no headers
			return json;
		}
		if (!readyState.equals(0)) {
			Headers headers = response.headers();
            // Repeated headers keep only the value headers.get returns.
            Stream.of(headers.names())
					.filter(XmlHttpRequest::isHeaderAllowed)
					.forEach(key -> {
						try {
							json.put(key, headers.get(key));
						} catch (JSONException ex) {
							ex.printStackTrace();
						}
					});
		}
		return json;
	}

	/**
	 * Shared filter for the header JSON; the comparison is case-sensitive.
	 */
	static boolean isHeaderAllowed(final String key) {
		return !"set-cookie".equals(key) && !"set-cookie2".equals(key);
	}

    @JavascriptInterface
	public int getReadyState() {
		return readyState;
	}

	/**
	 * The text lives in a separate holder so the portal handler and getResponseText read the same
	 * value set by setResponse.
	 */
	private static class ResponseHolder {
		String text = null;
	}
	
	/**
	 * The response's type as the page's XMLHttpRequest.responseType names it.
	 */
	enum ResponseType {
		/**
		 * toString gives the page the value it expects in responseType: "", "text" or "json".
		 */
		EMPTY(""), TEXT("text"), JSON("json");

		private final String name;

		ResponseType(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * matchType uses the codes isBlacklisted switches on, 0 to 3.
	 */
	private static class BlacklistEntry {
		int matchType;
		String pattern;
		BlacklistEntry(String pattern, int matchType) {
			this.pattern = pattern;
			this.matchType = matchType;
		}
	}

}

/*
 * Answers the window calls of page scripts through the JavaScript interface, writing one info log
 * line per call. close hands the inherited webView to the shared WindowManager2. The navigation,
 * reload and stop calls act on that same view. getCurrentUrl and windowId read from it. All other
 * calls only log, so they leave the view untouched.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

/**
 * JavaScript bridge for the <em>Window</em> object.
 * <p>
 * Most methods only log their calls; closing and navigation act on the current web view.
 */
@SuppressWarnings ("unused")
public class WindowBridge extends ApiEntry {

	private static final Logger LOG = Logger.getLogger(WindowBridge.class);

	public WindowBridge(BridgeHost bridgeHost, Browser b) {
		super(bridgeHost, b);
	}

	@JavascriptInterface
	void stub(final String name) {
		LOG.info(name);
	}

	@JavascriptInterface
	public void close() {
		// The id is read and logged before closeWindow, while the view is still open.
		stub("close() << current id " + webView.getWebViewId());

		WindowManager2 wsm = WindowManager2.getInstance();

		wsm.closeWindow(webView);

	}

	@JavascriptInterface
	public void FocusMiddleWindow() {
		stub("FocusMiddleWindow()");
	}

	@JavascriptInterface
	public void FocusTopWindow() {
		stub("FocusTopWindow");
	}

	@JavascriptInterface
	public String getCurrentUrl() {
		// The URL is read before logging so that the logged value and the returned value are the
		// same.
		final String url = webView.getUrl();
		stub("getCurrentUrl() " + url);

		return url;
	}

	@JavascriptInterface
	public void messageBroadcast(final String message, final String data) {
		stub("messageBroadcast(" + message + ", " + data + ")");
	}

	@JavascriptInterface
	public void messageBroadcast(final String message) {
		stub("messageBroadcast(" + message + ")");
	}

	@JavascriptInterface
	public void messageSend(final int targetId, final String message, final String data) {
		stub("messageSend(" + targetId + ", " + message + ", " + data + ")");
	}

	@JavascriptInterface
	public void messageSend(final int targetId, final String message) {
		stub("messageSend(" + targetId + ", " + message + ")");
	}

	@JavascriptInterface
	public void NavigateBack() {
		stub("NavigateBack()");
		webView.goBack();
	}

	@JavascriptInterface
	public void NavigateForward() {
		stub("NavigateForward");

		webView.goForward();
	}

	@JavascriptInterface
	public void ReloadDocument() {
		stub("ReloadDocument()");
		webView.reload();
	}

	@JavascriptInterface
	public void SendVirtualKeypress(final String key, int modifier) {
		stub("SendVirtualKeypress(" + key + ", " + modifier + ")");
	}

	@JavascriptInterface
	public void SetFullScreenMode(boolean mode) {
		stub(String.format("SetFullScreenMode(%s)", mode));
	}

	@JavascriptInterface
	public void SetZoomFactor(int zoom) {
		stub(String.format("SetZoomFactor(%s", zoom));
	}

	@JavascriptInterface
	public void StopLoading() {
		stub("StopLoading()");
		webView.stopLoading();
	}

	@JavascriptInterface
	public void ToggleFullScreenMode() {
		stub("ToggleFullScreenMode()");
	}

	@JavascriptInterface
	public int windowId() {
		// Returns the same id that close logs, so scripts can tell their window apart from others.
		final int wid = webView.getWebViewId();

		LOG.info("windowId():" + wid);

		return wid;
	}

}

/*
 * Forwards player state changes and media mount notices to the page's stbEvent object. On
 * construction it subscribes to the PlayerManager state subject and, under a MainActivity, binds
 * itself to the activity's broadcast receiver; release undoes both. Player events pass through
 * handleEvent, which picks internal codes, and then through sendEvent, which maps those codes to
 * the values passed to stbEvent.onEvent. The @JavascriptInterface methods called from the page
 * only log.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.interfaces.StringOptions;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.web.Browser;

import io.reactivex.disposables.Disposable;

public class EventBridge extends ApiEntry implements StringOptions {

    private static final Logger LOG = Logger.getLogger(EventBridge.class);

    /**
     * Set by subscribe in the constructor; release disposes it.
     */
    private Disposable subscription = null;

    public EventBridge(BridgeHost owner, Browser b) {
        super(owner, b);
        subscribe();
        // the media receiver's mount notices reach the page through its event bridge
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).bindBroadcastReceiver(this);
        }
    }

    @Override
    public void release() {
        super.release();

        if (subscription != null) {
            // Disposing ends the calls into handleEvent through EventBridgeCallback.
            subscription.dispose();
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).unbindBroadcastReceiver(this);
        }
    }

    /** A medium was mounted at the path. */
    @Override
    public void setTitle(String path) {
        // The path is not used; the page only learns that a mount happened.
        browser.evaluateScript("stbEvent.onMount(1)");
    }

    /** The medium at the path was unmounted. */
    @Override
    public void setSubtitle(String path) {
        browser.evaluateScript("stbEvent.onMount(0)");
    }

    private void subscribe() {
        // Each state item goes to handleEvent, and errors from the subject go to
        // StackTraceCallback, which prints them.
        subscription = PlayerManager.getInstance().getPlayerStateSubject()
            .subscribe(EventBridgeCallback.create(this), StackTraceCallback.getInstance());
    }

    // Translates player state changes into portal events
    void handleEvent(PlayerEvent event) throws Exception {
        // Events already consumed produce nothing for the page.
        if (event.isConsumed()) {
            return;
        }

        switch (event.getAction()) {
            case 1:
                sendEvent(1);
                break;
            // Actions 4 and 5 reach sendEvent, which has no mapping for 4 or 5, so nothing reaches
            // the page for them.
            case 4:
                sendEvent(4);
                break;
            case 5:
                sendEvent(5);
                break;
            case 6:
                sendEvent(6);
                break;
            // Worked through sendEvent, action 8 gives stbEvent.onEvent(7), then (2) for code 10
            // and (4) for code 2; code 8 maps to nothing.
            case 8:
                sendEvent(7);
                sendEvent(10);
                sendEvent(8);
                sendEvent(2);
                break;
        }
    }

    void log(String s){
        LOG.info(s);
    }

    @JavascriptInterface
    public void onEvent(int event) {
        log("onEvent: " + event);
    }

    @JavascriptInterface
    public void onEvent(int eventCode, String actionCode) {
        log("onEvent: " + eventCode + ", " + actionCode);
    }

    @JavascriptInterface
    public void onBroadcastMessage(int msgid, String p1, String p2) {
        log("onBroadcastMessage: " + msgid + ", " + p1 + ", " + p2);
    }

    @JavascriptInterface
    public void onInternetStateChange() {
        log("onInternetStateChange()");
    }

    @JavascriptInterface
    public void onLanguageChange() {
        log("onLanguageChange()");
    }

    @JavascriptInterface
    public void onMediaAvailable() {
        log("onMediaAvailable()");
    }

    @JavascriptInterface
    public void onMessage(int msgId, String p1, String p2) {
        log("onMessage: " + msgId + ", " + p1 + ", " + p2);
    }

    @JavascriptInterface
    public void onMount(int value) {
        log("onMount(" + value + ")");
    }

    @JavascriptInterface
    public void onNetworkStateChange(int value) {
        log("onNetworkStateChange(" + value + ")");
    }

    @JavascriptInterface
    public void onScreenSaverActivation(int value) {
        log("onScreenSaverActivation(" + value + ")");
    }

    @JavascriptInterface
    public void onScreenSaverOverride() {
        log("onScreenSaverOverride()");
    }

    @JavascriptInterface
    public void onWindowActivated() {
        log("onWindowActivated()");
    }

    // Maps internal event codes to the codes passed to stbEvent.onEvent
    public void sendEvent(int event) {
        try {
            LOG.debug("sendEvent: " + event);
            int mappedEvent = 0;
            // 1 becomes 1, 2 becomes 4, 6 becomes 5, 7 becomes 7 and 10 becomes 2. Any other code
            // leaves 0 and is dropped.
            switch (event) {
                case 1:
                    mappedEvent = 1;
                    break;
                case 2:
                    mappedEvent = 4;
                    break;
                case 6:
                    mappedEvent = 5;
                    break;
                case 7:
                    mappedEvent = 7;
                    break;
                case 10:
                    mappedEvent = 2;
                    break;
            }
            if (mappedEvent != 0){
                LOG.debug("Called from " + this);
                browser.evaluateScript("stbEvent.onEvent(" + mappedEvent + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onWebBrowserProgress(int progress) {
        log(String.format("onWebBrowserProgress(%s)", progress));
    }

    @JavascriptInterface
    public void onPortalEvent(String event) {
        log(String.format("onPortalEvent(%s)", event));
    }
}

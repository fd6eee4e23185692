/*
 * Handler for each item of the remote event stream: it logs the String event and passes it, via
 * sendEvent, to the Browser that WindowManager2 currently returns.
 */
package com.telvovia.stbemu.services;

import android.util.Log;

import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.web.Browser;

import io.reactivex.functions.Consumer;

final class RemoteEventConsumer implements Consumer {
    private static final RemoteEventConsumer INSTANCE = new RemoteEventConsumer();

    private RemoteEventConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) throws Exception {
        final String event = (String) value;
        // The browser is looked up for each event, so each event goes to whichever browser is
        // current at that moment.
        final Browser webView = WindowManager2.getInstance().getBrowser();
        Log.d(RemoteControlManager.TAG, "send event " + event + " to web view: " + webView);
        webView.sendEvent(event);
    }
}

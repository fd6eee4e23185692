package com.telvovia.stbemu.services;

import android.util.Log;

import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.web.Browser;

final class RemoteEventConsumer implements io.reactivex.functions.Consumer {
    private static final RemoteEventConsumer INSTANCE = new RemoteEventConsumer();

    private RemoteEventConsumer() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) throws Exception {
        final String event = (String) value;
        final Browser webView = WindowManager2.getInstance().getBrowser();
        Log.d(RemoteControlManager.TAG, "send event " + event + " to web view: " + webView);
        webView.sendEvent(event);
    }
}

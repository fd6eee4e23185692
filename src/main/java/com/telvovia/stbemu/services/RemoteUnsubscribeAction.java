package com.telvovia.stbemu.services;

import android.util.Log;

final class RemoteUnsubscribeAction implements io.reactivex.functions.Action {
    private static final RemoteUnsubscribeAction INSTANCE = new RemoteUnsubscribeAction();

    private RemoteUnsubscribeAction() {
    }

    public static io.reactivex.functions.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() throws Exception {
        Log.d(RemoteControlManager.TAG, "Unsubscribed from remote control service");
    }
}

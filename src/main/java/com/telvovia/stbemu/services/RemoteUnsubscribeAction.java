package com.telvovia.stbemu.services;

import android.util.Log;

final class RemoteUnsubscribeAction implements b.b.d.a_2 {
    private static final RemoteUnsubscribeAction INSTANCE = new RemoteUnsubscribeAction();

    private RemoteUnsubscribeAction() {
    }

    public static b.b.d.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a() throws Exception {
        Log.d(RemoteControlManager.TAG, "Unsubscribed from remote control service");
    }
}

package com.telvovia.stbemu.services;

import android.util.Log;

final class RemoteStopConsumer implements com.a.a.a.b_2 {
    private static final RemoteStopConsumer INSTANCE = new RemoteStopConsumer();

    private RemoteStopConsumer() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object subscription) {
        ((b.b.b.b_2) subscription).a();
        Log.d(RemoteControlManager.TAG, "Service stopped");
    }
}

package com.telvovia.stbemu.services;

import android.util.Log;

final class RemoteStopConsumer implements com.annimon.stream.function.Consumer {
    private static final RemoteStopConsumer INSTANCE = new RemoteStopConsumer();

    private RemoteStopConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object subscription) {
        ((io.reactivex.disposables.Disposable) subscription).dispose();
        Log.d(RemoteControlManager.TAG, "Service stopped");
    }
}

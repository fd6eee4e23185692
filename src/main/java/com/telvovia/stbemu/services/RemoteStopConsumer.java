/*
 * Used by RemoteControlManager.stop on the stored subscription: it casts the subscription to
 * Disposable, disposes it to end event delivery, then logs that the service stopped.
 */
package com.telvovia.stbemu.services;

import android.util.Log;

import com.annimon.stream.function.Consumer;

import io.reactivex.disposables.Disposable;

final class RemoteStopConsumer implements Consumer {
    private static final RemoteStopConsumer INSTANCE = new RemoteStopConsumer();

    private RemoteStopConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object subscription) {
        ((Disposable) subscription).dispose();
        Log.d(RemoteControlManager.TAG, "Service stopped");
    }
}

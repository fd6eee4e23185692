/*
 * Completion callback of the remote event subscription; it only writes a debug log entry when the
 * event stream completes.
 */
package com.telvovia.stbemu.services;

import android.util.Log;

import io.reactivex.functions.Action;

final class RemoteUnsubscribeAction implements Action {
    private static final RemoteUnsubscribeAction INSTANCE = new RemoteUnsubscribeAction();

    private RemoteUnsubscribeAction() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() throws Exception {
        Log.d(RemoteControlManager.TAG, "Unsubscribed from remote control service");
    }
}

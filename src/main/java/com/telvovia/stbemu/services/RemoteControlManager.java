/*
 * Starts and stops the remote control event feed. start builds the remote service by class name,
 * subscribes to its events and keeps the resulting Disposable in the singleton; stop disposes it,
 * and restart runs stop and then start. The subscription is held as an Optional, which start
 * leaves empty when the service cannot be created.
 */
package com.telvovia.stbemu.services;

import android.util.Log;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.setup.AppBootstrap;

import io.reactivex.disposables.Disposable;

public class RemoteControlManager {
    static final String TAG = RemoteControlManager.class.getName();
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RemoteControlManager instance;

    private Optional<Disposable> subscription = Optional.empty();

    // private constructor to avoid someone instantiate it
    private RemoteControlManager() {
    }

    public static RemoteControlManager getInstance() {
        RemoteControlManager result = instance;
        if (result == null) {
            synchronized (RemoteControlManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new RemoteControlManager();
                }
            }
        }
        return result;
    }

    private static Optional<RemoteEventSource> createService() {
        RemoteEventSource result = null;
        try {
            // Any failure to find or construct the class is printed and yields an empty Optional.
            result = (RemoteEventSource) Class.forName("com.telvovia.stbemu.remote.RemoteControlService")
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Optional.ofNullable(result);
    }

    public static void restart() {
        Log.d(TAG, "Restart");
        // Stopping first disposes the old subscription before start replaces the field; in the
        // reverse order, the old feed would keep running with no reference to it.
        stop();
        start();
    }

    public static void start() {
        if (AppBootstrap.getInstance().getConfig().getRcEnabled()) {
            Log.d(TAG, "Starting remote control service...");
            RemoteControlManager.getInstance().subscription =
                    createService().map(RemoteObservableFactory.getInstance());
        }
    }

    public static void stop() {
        Log.d(TAG, "Stopping remote control service if any...");
        RemoteControlManager.getInstance().subscription.ifPresent(RemoteStopConsumer.getInstance());
    }
}

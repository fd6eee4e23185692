/*
 * An Action that calls unsubscribe on the DiscoveryHandler given at construction each time it
 * runs, so a stream callback can end that handler's subscription.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.functions.Action;

final class Unsubscriber implements Action {
    private final DiscoveryHandler subscriber;

    private Unsubscriber(DiscoveryHandler subscriber) {
        this.subscriber = subscriber;
    }

    public static Action create(DiscoveryHandler subscriber) {
        return new Unsubscriber(subscriber);
    }

    @Override
    public void run() throws Exception {
        this.subscriber.unsubscribe();
    }
}

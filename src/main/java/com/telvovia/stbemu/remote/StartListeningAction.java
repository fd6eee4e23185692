/*
 * Runs DiscoveryHandler.startListening each time the observable from startObservable is
 * subscribed, handing it that subscriber's emitter; RxJava's create operator routes an exception
 * thrown there to the subscriber as onError.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class StartListeningAction implements ObservableOnSubscribe {

    private final DiscoveryHandler handler;

    private StartListeningAction(DiscoveryHandler handler) {
        this.handler = handler;
    }

    public static ObservableOnSubscribe create(DiscoveryHandler handler) {
        return new StartListeningAction(handler);
    }

    @Override
    public void subscribe(ObservableEmitter object) throws Exception {
        handler.startListening(object);
    }
}

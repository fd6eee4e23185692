package com.telvovia.stbemu.remote;

final class Unsubscriber implements io.reactivex.functions.Action {
    private final DiscoveryHandler subscriber;

    private Unsubscriber(DiscoveryHandler subscriber) {
        this.subscriber = subscriber;
    }

    public static io.reactivex.functions.Action create(DiscoveryHandler subscriber) {
        return new Unsubscriber(subscriber);
    }

    @Override
    public void run() throws Exception {
        this.subscriber.unsubscribe();
    }
}

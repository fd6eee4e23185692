package com.telvovia.stbemu.remote;

final class Unsubscriber implements b.b.d.a_2 {
    private final DiscoveryHandler subscriber;

    private Unsubscriber(DiscoveryHandler subscriber) {
        this.subscriber = subscriber;
    }

    public static b.b.d.a_2 create(DiscoveryHandler subscriber) {
        return new Unsubscriber(subscriber);
    }

    @Override
    public void a() throws Exception {
        this.subscriber.unsubscribe();
    }
}

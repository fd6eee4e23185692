package com.telvovia.stbemu.remote;

final class ListenTask implements Runnable {
    private final DiscoveryHandler subscriber;
    private final io.reactivex.ObservableEmitter subject;

    private ListenTask(DiscoveryHandler subscriber, io.reactivex.ObservableEmitter subject) {
        this.subscriber = subscriber;
        this.subject = subject;
    }

    public static Runnable create(DiscoveryHandler subscriber, io.reactivex.ObservableEmitter subject) {
        return new ListenTask(subscriber, subject);
    }

    @Override
    public void run() {
        this.subscriber.receiveLoop(this.subject);
    }
}

package com.telvovia.stbemu.remote;

final class ListenTask implements Runnable {
    private final DiscoveryHandler subscriber;
    private final b.b.f_2 subject;

    private ListenTask(DiscoveryHandler subscriber, b.b.f_2 subject) {
        this.subscriber = subscriber;
        this.subject = subject;
    }

    public static Runnable create(DiscoveryHandler subscriber, b.b.f_2 subject) {
        return new ListenTask(subscriber, subject);
    }

    @Override
    public void run() {
        this.subscriber.receiveLoop(this.subject);
    }
}

/*
 * A Runnable that runs a DiscoveryHandler's receiveLoop against one ObservableEmitter, so that
 * blocking loop can be scheduled on another thread. It blocks for as long as receiveLoop does.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.ObservableEmitter;

final class ListenTask implements Runnable {
    private final DiscoveryHandler subscriber;
    private final ObservableEmitter subject;

    private ListenTask(DiscoveryHandler subscriber, ObservableEmitter subject) {
        this.subscriber = subscriber;
        this.subject = subject;
    }

    public static Runnable create(DiscoveryHandler subscriber, ObservableEmitter subject) {
        return new ListenTask(subscriber, subject);
    }

    @Override
    public void run() {
        this.subscriber.receiveLoop(this.subject);
    }
}

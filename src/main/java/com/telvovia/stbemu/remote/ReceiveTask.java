/*
 * A Runnable that runs RemoteControlListener.receiveLoop with a given FlowableEmitter. listen
 * schedules it on an RxJava io worker, so the blocking socket loop runs off the subscribing thread
 * until the subscriber cancels.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.FlowableEmitter;

final class ReceiveTask implements Runnable {
    private final RemoteControlListener listener;
    private final FlowableEmitter subscriber;

    private ReceiveTask(RemoteControlListener listener, FlowableEmitter subscriber) {
        this.listener = listener;
        this.subscriber = subscriber;
    }

    public static Runnable create(RemoteControlListener listener, FlowableEmitter subscriber) {
        return new ReceiveTask(listener, subscriber);
    }

    @Override
    public void run() {
        this.listener.receiveLoop(this.subscriber);
    }
}

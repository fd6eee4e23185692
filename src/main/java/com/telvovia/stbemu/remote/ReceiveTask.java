package com.telvovia.stbemu.remote;

final class ReceiveTask implements Runnable {
    private final RemoteControlListener listener;
    private final io.reactivex.FlowableEmitter subscriber;

    private ReceiveTask(RemoteControlListener listener, io.reactivex.FlowableEmitter subscriber) {
        this.listener = listener;
        this.subscriber = subscriber;
    }

    public static Runnable create(RemoteControlListener listener, io.reactivex.FlowableEmitter subscriber) {
        return new ReceiveTask(listener, subscriber);
    }

    @Override
    public void run() {
        this.listener.receiveLoop(this.subscriber);
    }
}

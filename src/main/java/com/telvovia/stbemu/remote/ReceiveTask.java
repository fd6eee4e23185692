package com.telvovia.stbemu.remote;

final class ReceiveTask implements Runnable {
    private final RemoteControlListener listener;
    private final b.b.c_2 subscriber;

    private ReceiveTask(RemoteControlListener listener, b.b.c_2 subscriber) {
        this.listener = listener;
        this.subscriber = subscriber;
    }

    public static Runnable create(RemoteControlListener listener, b.b.c_2 subscriber) {
        return new ReceiveTask(listener, subscriber);
    }

    @Override
    public void run() {
        this.listener.receiveLoop(this.subscriber);
    }
}

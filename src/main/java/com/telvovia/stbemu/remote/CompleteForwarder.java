package com.telvovia.stbemu.remote;

final class CompleteForwarder implements io.reactivex.functions.Action {
    private final io.reactivex.ObservableEmitter subject;

    private CompleteForwarder(io.reactivex.ObservableEmitter subject) {
        this.subject = subject;
    }

    public static io.reactivex.functions.Action create(io.reactivex.ObservableEmitter subject) {
        return new CompleteForwarder(subject);
    }

    @Override
    public void run() throws Exception {
        this.subject.onComplete();
    }
}

package com.telvovia.stbemu.remote;

final class ErrorForwarder implements io.reactivex.functions.Consumer {
    private final io.reactivex.ObservableEmitter subject;

    private ErrorForwarder(io.reactivex.ObservableEmitter subject) {
        this.subject = subject;
    }

    public static io.reactivex.functions.Consumer create(io.reactivex.ObservableEmitter subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    public void accept(Object error) throws Exception {
        this.subject.onError((Throwable) error);
    }
}

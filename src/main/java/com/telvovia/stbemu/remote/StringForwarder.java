package com.telvovia.stbemu.remote;

final class StringForwarder implements io.reactivex.functions.Consumer {
    private final io.reactivex.ObservableEmitter subject;

    private StringForwarder(io.reactivex.ObservableEmitter subject) {
        this.subject = subject;
    }

    public static io.reactivex.functions.Consumer create(io.reactivex.ObservableEmitter subject) {
        return new StringForwarder(subject);
    }

    @Override
    public void accept(Object key) throws Exception {
        this.subject.onNext((String) key);
    }
}

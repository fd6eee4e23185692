package com.telvovia.stbemu.playback;

final class ErrorForwarder implements io.reactivex.functions.Consumer {

    private final io.reactivex.subjects.PublishSubject subject;

    private ErrorForwarder(io.reactivex.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static io.reactivex.functions.Consumer create(io.reactivex.subjects.PublishSubject subject) {
        return new ErrorForwarder(subject);
    }

    /**
     * Passes an upstream error on to the shared subject; non-Throwable input throws
     * ClassCastException.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        subject.onError((Throwable) throwable);
    }
}

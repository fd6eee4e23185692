/*
 * An RxJava Consumer that passes each error it receives to the held PublishSubject's onError. The
 * argument is cast to Throwable, and the subject terminates afterwards.
 */
package com.telvovia.stbemu.playback;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class ErrorForwarder implements Consumer {

    private final PublishSubject subject;

    private ErrorForwarder(PublishSubject subject) {
        this.subject = subject;
    }

    public static Consumer create(PublishSubject subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        subject.onError((Throwable) throwable);
    }
}

/*
 * An RxJava Action that completes the held PublishSubject when run. Used as an onComplete handler,
 * it ends the subject, which then emits nothing more.
 */
package com.telvovia.stbemu.playback;

import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

final class CompleteForwarder implements Action {

    private final PublishSubject subject;

    private CompleteForwarder(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action create(PublishSubject subject) {
        return new CompleteForwarder(subject);
    }

    @Override
    public void run() throws Exception {
        subject.onComplete();
    }
}

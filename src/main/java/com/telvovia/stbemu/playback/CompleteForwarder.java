package com.telvovia.stbemu.playback;

final class CompleteForwarder implements io.reactivex.functions.Action {

    private final io.reactivex.subjects.PublishSubject subject;

    private CompleteForwarder(io.reactivex.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static io.reactivex.functions.Action create(io.reactivex.subjects.PublishSubject subject) {
        return new CompleteForwarder(subject);
    }

    /**
     * Third handler of AutoPlayer's player-state subscription; it carries no value, only forwards
     * to the subject.
     */
    @Override
    public void run() throws Exception {
        subject.onComplete();
    }
}

package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.events.PlayerEvent;

final class PlayerEventHandler implements io.reactivex.functions.Consumer {

    private final AutoPlayer owner;
    private final io.reactivex.subjects.PublishSubject subject;

    private PlayerEventHandler(AutoPlayer owner, io.reactivex.subjects.PublishSubject subject) {
        this.owner = owner;
        this.subject = subject;
    }

    public static io.reactivex.functions.Consumer create(AutoPlayer owner, io.reactivex.subjects.PublishSubject subject) {
        return new PlayerEventHandler(owner, subject);
    }

    @Override
    public void accept(Object event) throws Exception {
        owner.handleEvent(subject, (PlayerEvent) event);
    }
}

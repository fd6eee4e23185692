/*
 * An RxJava consumer that passes each emitted item, cast to PlayerEvent, to the owner's
 * handleEvent, along with the subject fixed at creation. One instance is needed per owner and
 * subject pair, and an item of another type throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.events.PlayerEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class PlayerEventHandler implements Consumer {

    private final AutoPlayer owner;
    private final PublishSubject subject;

    private PlayerEventHandler(AutoPlayer owner, PublishSubject subject) {
        this.owner = owner;
        this.subject = subject;
    }

    public static Consumer create(AutoPlayer owner, PublishSubject subject) {
        return new PlayerEventHandler(owner, subject);
    }

    @Override
    public void accept(Object event) throws Exception {
        owner.handleEvent(subject, (PlayerEvent) event);
    }
}

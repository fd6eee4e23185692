/*
 * Shared stateless RxJava mapping that casts each stream item to PlayerEvent and returns its
 * action; subscribeToEvents uses it so later steps see only the action value.
 */
package com.telvovia.stbemu.gui.fragments;

import io.reactivex.functions.Function;

import com.telvovia.stbemu.events.PlayerEvent;

final class GetValueFunction implements Function {
    private static final GetValueFunction INSTANCE = new GetValueFunction();

    private GetValueFunction() { }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) throws Exception {
        PlayerEvent event = (PlayerEvent) value;
        return event.getAction();
    }
}

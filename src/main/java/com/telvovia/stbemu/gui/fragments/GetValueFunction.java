package com.telvovia.stbemu.gui.fragments;

import b.b.d.e_2;

import com.telvovia.stbemu.events.PlayerEvent;

/**
 * Stateless singleton. The input must be a PlayerEvent, or the cast throws ClassCastException.
 */
final class GetValueFunction implements e_2 {
    private static final GetValueFunction INSTANCE = new GetValueFunction();

    private GetValueFunction() { }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        PlayerEvent event = (PlayerEvent) value;
        return event.getValue();
    }
}

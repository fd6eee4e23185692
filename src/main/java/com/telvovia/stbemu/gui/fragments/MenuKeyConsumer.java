/*
 * RxJava consumer bound to one fragment that casts each item to Integer and passes it to
 * setPlayerState; subscribeToEvents places it after the PlayerEvent-to-action mapping.
 */
package com.telvovia.stbemu.gui.fragments;

import io.reactivex.functions.Consumer;

final class MenuKeyConsumer implements Consumer {
    private final BaseScreenFragment fragment;

    private MenuKeyConsumer(BaseScreenFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(BaseScreenFragment fragment) {
        return new MenuKeyConsumer(fragment);
    }

    @Override
    public void accept(Object value) throws Exception {
        this.fragment.setPlayerState((Integer) value);
    }
}

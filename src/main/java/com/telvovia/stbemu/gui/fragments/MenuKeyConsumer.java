package com.telvovia.stbemu.gui.fragments;

import b.b.d.d_2;

/**
 * Holds the fragment strongly. Each value must be an Integer, which is written into the fragment's
 * player state.
 */
final class MenuKeyConsumer implements d_2 {
    private final BaseScreenFragment fragment;

    private MenuKeyConsumer(BaseScreenFragment fragment) {
        this.fragment = fragment;
    }

    public static d_2 create(BaseScreenFragment fragment) {
        return new MenuKeyConsumer(fragment);
    }

    @Override
    public void a(Object value) throws Exception {
        this.fragment.setPlayerState((Integer) value);
    }
}

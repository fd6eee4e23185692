/*
 * Shared stateless consumer that brings the given view group to the front of its parent and
 * requests focus for it; TouchControlFragment.resume applies it to its layout. A value that is not
 * a ViewGroup makes the cast throw.
 */
package com.telvovia.stbemu.gui.fragments;

import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;

final class FocusViewConsumer implements Consumer {
    private static final FocusViewConsumer INSTANCE = new FocusViewConsumer();

    private FocusViewConsumer() { }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ViewGroup group = (ViewGroup) value;
        group.bringToFront();
        group.requestFocus();
    }
}

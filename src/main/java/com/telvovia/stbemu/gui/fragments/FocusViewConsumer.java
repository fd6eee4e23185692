package com.telvovia.stbemu.gui.fragments;

import android.view.ViewGroup;

import com.a.a.a.b_2;

/**
 * Stateless singleton. It raises the group above its siblings before requesting focus.
 */
final class FocusViewConsumer implements b_2 {
    private static final FocusViewConsumer INSTANCE = new FocusViewConsumer();

    private FocusViewConsumer() { }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        ViewGroup group = (ViewGroup) value;
        group.bringToFront();
        group.requestFocus();
    }
}

package com.telvovia.stbemu.gui.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.a.a.a.b_2;

/**
 * Stateless singleton. The value must be a ViewGroup, which is made INVISIBLE and still keeps its
 * layout space.
 */
final class HideViewConsumer implements b_2 {
    private static final HideViewConsumer INSTANCE = new HideViewConsumer();

    private HideViewConsumer() { }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        ((ViewGroup) value).setVisibility(View.INVISIBLE);
    }
}

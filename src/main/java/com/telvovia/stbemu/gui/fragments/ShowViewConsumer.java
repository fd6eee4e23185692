package com.telvovia.stbemu.gui.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.a.a.a.b_2;

/**
 * Stateless singleton. The value must be a ViewGroup, which is made VISIBLE.
 */
final class ShowViewConsumer implements b_2 {
    private static final ShowViewConsumer INSTANCE = new ShowViewConsumer();

    private ShowViewConsumer() { }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        ((ViewGroup) value).setVisibility(View.VISIBLE);
    }
}

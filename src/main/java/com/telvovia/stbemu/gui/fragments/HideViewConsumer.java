/*
 * Shared stateless consumer that makes the given view group INVISIBLE, which keeps its layout
 * space; TouchControlFragment.quit applies it only while its layout field is non-null.
 */
package com.telvovia.stbemu.gui.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;

final class HideViewConsumer implements Consumer {
    private static final HideViewConsumer INSTANCE = new HideViewConsumer();

    private HideViewConsumer() { }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((ViewGroup) value).setVisibility(View.INVISIBLE);
    }
}

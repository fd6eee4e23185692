/*
 * Shared stateless consumer that makes the given view group VISIBLE; TouchControlFragment.pause
 * applies it only while its layout field is non-null. A value that is not a ViewGroup makes the
 * cast throw.
 */
package com.telvovia.stbemu.gui.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;

final class ShowViewConsumer implements Consumer {
    private static final ShowViewConsumer INSTANCE = new ShowViewConsumer();

    private ShowViewConsumer() { }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((ViewGroup) value).setVisibility(View.VISIBLE);
    }
}

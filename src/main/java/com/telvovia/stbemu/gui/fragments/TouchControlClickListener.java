/*
 * Click listener bound to one TouchControlFragment that forwards every click to its
 * onSwitchClicked; onCreateView installs it on the switch button, so a tap switches the activity
 * to page index 0.
 */
package com.telvovia.stbemu.gui.fragments;

import android.view.View;

final class TouchControlClickListener implements View.OnClickListener {
    private final TouchControlFragment fragment;

    private TouchControlClickListener(TouchControlFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TouchControlFragment fragment) {
        return new TouchControlClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSwitchClicked(view);
    }
}

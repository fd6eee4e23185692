/*
 * Binds TouchControlFragment's two view fields from a view tree and clears them again. The
 * constructor looks each id up and casts the view to its field's type, failing when a view is
 * missing. unbind nulls both fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.telvovia.stbemu.gui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.R;

public class TouchControlFragment_ViewBinding<T extends TouchControlFragment> implements Unbinder {
    protected T target;

    public TouchControlFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when the id is missing or has the
        // wrong type.
        target.mTouchControlLayout = Utils.findRequiredViewAsType(source, R.id.touch_control_layout, "field 'mTouchControlLayout'", ViewGroup.class);
        target.mSwitchToTouch = Utils.findRequiredViewAsType(source, R.id.switch_to_touch, "field 'mSwitchToTouch'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTouchControlLayout = null;
        target.mSwitchToTouch = null;

        this.target = null;
    }
}

/*
 * Connects a DrawerItemHolder's six view fields to views found by id in a row layout, and later
 * clears them. The constructor looks up each view as required, with its expected type. unbind()
 * nulls those fields and drops its own target reference, so it can run only once.
 */
package com.telvovia.stbemu.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.R;

public class DrawerListAdapter$DrawerItemHolder_ViewBinding<T extends DrawerListAdapter.DrawerItemHolder>
        implements Unbinder {
    protected T target;

    /**
     * target stays set until unbind() so the fields can be cleared later.
     */
    public DrawerListAdapter$DrawerItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_item_title, "field 'mTitle'", TextView.class);
        target.mReloadPortal = Utils.findRequiredViewAsType(source, R.id.reload_portal, "field 'mReloadPortal'", ImageView.class);
        target.mNextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'mNextPage'", ImageView.class);
        target.mPrevPage = Utils.findRequiredViewAsType(source, R.id.prev_page, "field 'mPrevPage'", ImageView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'mInfo'", ImageView.class);
        target.mProfileSettings = Utils.findRequiredViewAsType(source, R.id.profile_settings, "field 'mProfileSettings'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mReloadPortal = null;
        target.mNextPage = null;
        target.mPrevPage = null;
        target.mInfo = null;
        target.mProfileSettings = null;

        this.target = null;
    }
}

/*
 * Sends dialog clicks to the static SettingsFragment.dismissDialog; since it holds no fragment and
 * no state, one shared instance serves every dialog.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.DialogInterface;

final class StaticDialogClickListener implements DialogInterface.OnClickListener {

    private static final StaticDialogClickListener INSTANCE = new StaticDialogClickListener();

    private StaticDialogClickListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment.dismissDialog(dialogInterface, i);
    }
}

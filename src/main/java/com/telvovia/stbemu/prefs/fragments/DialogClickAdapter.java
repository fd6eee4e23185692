/*
 * Routes every click on a dialog it is attached to into the given SettingsFragment's
 * handleDialogClick, passing the dialog and the clicked index unchanged; each create call makes a
 * new adapter bound to that fragment.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.DialogInterface;

final class DialogClickAdapter implements DialogInterface.OnClickListener {

    private final SettingsFragment fragment;

    private DialogClickAdapter(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SettingsFragment fragment) {
        return new DialogClickAdapter(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.handleDialogClick(dialogInterface, i);
    }
}

/*
 * Dialog click listener bound to one MainActivity; a click passes the dialog and the clicked
 * button's which value to that activity's onRestartConfirmed.
 */
package com.telvovia.stbemu;

import android.content.DialogInterface;

final class MainActivityOkListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainActivityOkListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainActivityOkListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onRestartConfirmed(dialog, which);
    }
}

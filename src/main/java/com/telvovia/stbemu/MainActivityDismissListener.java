/*
 * One shared, stateless dialog click listener; each click forwards the dialog and the clicked
 * button's which value to MainActivity.access$3800.
 */
package com.telvovia.stbemu;

import android.content.DialogInterface;

final class MainActivityDismissListener implements DialogInterface.OnClickListener {
    private static final MainActivityDismissListener INSTANCE = new MainActivityDismissListener();

    private MainActivityDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.access$3800(dialog, which);
    }
}

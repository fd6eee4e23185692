/*
 * One shared, stateless dialog click listener; each click forwards the dialog and the clicked
 * button's which value to MainActivity.access$3600.
 */
package com.telvovia.stbemu;

import android.content.DialogInterface;

final class MainActivityCancelListener implements DialogInterface.OnClickListener {
    private static final MainActivityCancelListener INSTANCE = new MainActivityCancelListener();

    private MainActivityCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.access$3600(dialog, which);
    }
}

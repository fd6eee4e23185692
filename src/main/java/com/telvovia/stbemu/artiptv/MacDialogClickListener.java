/*
 * One shared click listener that dismisses the dialog, whichever button was pressed.
 */
package com.telvovia.stbemu.artiptv;

import android.content.DialogInterface;

final class MacDialogClickListener implements DialogInterface.OnClickListener {
	private static final MacDialogClickListener INSTANCE = new MacDialogClickListener();

	private MacDialogClickListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

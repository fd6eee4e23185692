/*
 * A menu action that, when chosen, shows a dialog with the current profile's MAC address formatted
 * into a string resource. An OK button closes the dialog. There is no custom action view, so the
 * item keeps its default look and only the default action runs.
 */
package com.telvovia.stbemu.artiptv;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.lannoren.R;

public class ShowMacActionProvider  extends ActionProvider {
	/**
	 * Creates a new instance.
	 *
	 * @param context Context for accessing resources.
	 */
	public ShowMacActionProvider(Context context) {
		super(context);
	}

	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public boolean onPerformDefaultAction() {
		Context context = getContext();

		Profile profile = AppBootstrap.getInstance().getProfile();

		new AlertDialog.Builder(context)
				.setTitle(R.string.info_title)
				.setTitle(String.format(context.getString(R.string.mac_info), profile.getMacAddress()))
				.setNegativeButton(R.string.btn_ok, MacDialogClickListener.getInstance())
				.create().show();

		// Returning true tells the menu the action was handled.
		return true;
	}
}

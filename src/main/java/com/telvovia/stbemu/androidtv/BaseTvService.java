/*
 * When attached, starts the recommendation update service if the stored settings enable it. The
 * settings field is filled by the application component during construction.
 */
package com.telvovia.stbemu.androidtv;

import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.setup.logging.Logger;

public class BaseTvService {
	private static final Logger LOG = Logger.getLogger(BaseTvService.class);

	protected DBSettings database;

	public BaseTvService() {
		// Fills database before onAttach can read it.
		App.getAppComponent().inject(this);
	}

	public void onAttach(Context context) {
		// the Android TV recommendation cards, when the setting has them
		if (Boolean.TRUE.equals(database.getRecommendationsServiceEnabled())) {
			context.startService(new Intent(context, UpdateRecommendationsService.class));
		}
	}
}

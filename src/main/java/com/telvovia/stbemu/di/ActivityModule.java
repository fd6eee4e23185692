package com.telvovia.stbemu.di;

import android.app.Activity;

/**
 * Gives the activity the Injector from ServiceComponent.plus was made for.
 */
public class ActivityModule {

	private final Activity activity;

	public ActivityModule(Activity activity) {
		this.activity = activity;
	}

	Activity provideActivity() {
		return activity;
	}
}

/*
 * Supplies AppBootstrap, its config and its current profile to the factories. Every method calls
 * AppBootstrap.getInstance at call time, so results depend on when a factory asks.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.AppBootstrap;

public class DataModule {

	AppBootstrap provideAppState() {
		return AppBootstrap.getInstance();
	}

	DBSettings provideDatabase() {
		return AppBootstrap.getInstance().getConfig();
	}

	Profile provideProfile() {
		return provideAppState().getProfile();
	}
}

/*
 * Supplies the application object as both Application and Context, plus the database access object
 * taken from App, to the component's factories.
 */
package com.telvovia.stbemu.di;

import android.app.Application;
import android.content.Context;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.interfaces.DatabaseAccess;

public class AppModule {

	private Application application;

	public AppModule(Application application) {
		this.application = application;
	}

	Application provideApplication() {
		return application;
	}

	Context provideContext() {
		return application;
	}

	DatabaseAccess provideAppService() {
		return App.getAppFacade();
	}

}

package com.telvovia.stbemu.di;

import com.telvovia.stbemu.androidtv.BaseTvService;

/**
 * Shared by the application and the service component.
 */
public class SharedModule {

	BaseTvService provideBaseTvService() {
		return new BaseTvService();
	}
}

package com.telvovia.stbemu.di;

import com.telvovia.stbemu.httpapi.portals.AppPortalsService;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP services of the update and IPTV providers server. Its address is the system property
 * stbemu.api.url, loopback unless set, read each time a service is made.
 */
public class DefaultModule {

	private Retrofit retrofit() {
		return new Retrofit.Builder()
				.baseUrl(System.getProperty("stbemu.api.url", "http://127.0.0.1/"))
				.addConverterFactory(GsonConverterFactory.create())
				.build();
	}

	AppUpdateService provideAppUpdateService() {
		return retrofit().create(AppUpdateService.class);
	}

	AppPortalsService provideAppPortalsService() {
		return retrofit().create(AppPortalsService.class);
	}
}

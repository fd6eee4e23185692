package com.telvovia.stbemu.di;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Keeps no state: b() and get() both ask the module on every call, so results follow
 * App.getAppFacade().
 */
public final class AppServiceFactory implements a.a.b_2<DatabaseAccess> {
	private final AppModule module;

	public AppServiceFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DatabaseAccess b() {
		return get();
	}

	public DatabaseAccess get() {
		return a.a.c_2.a(module.provideAppService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static a.a.b_2<DatabaseAccess> create(AppModule module) {
		return new AppServiceFactory(module);
	}
}

package com.telvovia.stbemu.di;

import android.app.Activity;

public final class ActivityFactory implements dagger.internal.Factory<Activity> {
	private final ActivityModule module;

	public ActivityFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Activity get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideActivity(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<Activity> create(ActivityModule module) {
		return new ActivityFactory(module);
	}
}

/*
 * Hands Dagger the Activity held by an ActivityModule. Each get() asks the module again;
 * ActivityInjector wraps this factory in DoubleCheck, so one Injector keeps the first result.
 */
package com.telvovia.stbemu.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
	private final ActivityModule module;

	public ActivityFactory(ActivityModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Activity get() {
		return Preconditions.checkNotNull(module.provideActivity(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Activity> create(ActivityModule module) {
		return new ActivityFactory(module);
	}
}

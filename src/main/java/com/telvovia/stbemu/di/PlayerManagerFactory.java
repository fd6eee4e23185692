/*
 * Supplies PlayerManager from ServiceModule. Unlike the other providers, ServiceComponentBuilder
 * uses this one without DoubleCheck, so every injection that asks for a PlayerManager calls
 * providePlayerManager() again and gets whatever it returns then.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.player.PlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerManagerFactory implements Factory<PlayerManager> {
	private final ServiceModule module;

	public PlayerManagerFactory(ServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public PlayerManager get() {
		return Preconditions.checkNotNull(module.providePlayerManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PlayerManager> create(ServiceModule module) {
		return new PlayerManagerFactory(module);
	}
}

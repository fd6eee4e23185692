package com.telvovia.stbemu.di;

import com.telvovia.stbemu.player.PlayerManager;

public final class PlayerManagerFactory implements dagger.internal.Factory<PlayerManager> {
	private final ServiceModule module;

	public PlayerManagerFactory(ServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public PlayerManager get() {
		return dagger.internal.Preconditions.checkNotNull(module.providePlayerManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<PlayerManager> create(ServiceModule module) {
		return new PlayerManagerFactory(module);
	}
}

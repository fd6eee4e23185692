package com.telvovia.stbemu.di;

import com.telvovia.stbemu.player.MediaSessionManager;

public final class MediaSessionManagerFactory implements dagger.internal.Factory<MediaSessionManager> {
	private final ServiceModule module;

	public MediaSessionManagerFactory(ServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public MediaSessionManager get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideMediaSessionManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<MediaSessionManager> create(ServiceModule module) {
		return new MediaSessionManagerFactory(module);
	}
}

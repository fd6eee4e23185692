/*
 * Supplies MediaSessionManager from ServiceModule and throws NullPointerException on a null
 * result. ServiceComponentBuilder caches it with DoubleCheck, so the PlayerManager and VideoPlayer
 * members injectors receive the same first result.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.player.MediaSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaSessionManagerFactory implements Factory<MediaSessionManager> {
	private final ServiceModule module;

	public MediaSessionManagerFactory(ServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public MediaSessionManager get() {
		return Preconditions.checkNotNull(module.provideMediaSessionManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MediaSessionManager> create(ServiceModule module) {
		return new MediaSessionManagerFactory(module);
	}
}

/*
 * Supplies PlaylistManager from ServiceModule and rejects a null result with NullPointerException.
 * ServiceComponentBuilder wraps it in DoubleCheck, so its first result is shared by PlayerManager
 * injection and by VideoPlayer injection from each Injector.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.playlist.PlaylistManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistManagerFactory implements Factory<PlaylistManager> {
	private final ServiceModule module;

	public PlaylistManagerFactory(ServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public PlaylistManager get() {
		return Preconditions.checkNotNull(module.providePlaylistManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PlaylistManager> create(ServiceModule module) {
		return new PlaylistManagerFactory(module);
	}
}

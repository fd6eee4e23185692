package com.telvovia.stbemu.di;

import com.telvovia.stbemu.playlist.PlaylistManager;

public final class PlaylistManagerFactory implements dagger.internal.Factory<PlaylistManager> {
	private final ServiceModule module;

	public PlaylistManagerFactory(ServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public PlaylistManager get() {
		return dagger.internal.Preconditions.checkNotNull(module.providePlaylistManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<PlaylistManager> create(ServiceModule module) {
		return new PlaylistManagerFactory(module);
	}
}

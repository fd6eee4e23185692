package com.telvovia.stbemu.di;

import com.telvovia.stbemu.player.MediaSessionManager;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.playlist.PlaylistManager;

/**
 * The service component's own module: the player objects the menus, keys and players share.
 */
public class ServiceModule {

	PlayerManager providePlayerManager() {
		return PlayerManager.getInstance();
	}

	PlaylistManager providePlaylistManager() {
		return new PlaylistManager();
	}

	MediaSessionManager provideMediaSessionManager() {
		return new MediaSessionManager();
	}
}

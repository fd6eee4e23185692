package com.telvovia.stbemu.player;

import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * Fills PlayerManager's injected fields from the three providers. The asserts run only with
 * assertions enabled, so a null provider otherwise fails on the first injection.
 */
public final class PlayerMembersInjector implements dagger.MembersInjector<PlayerManager> {
    private final javax.inject.Provider<PlaylistManager> controllerProvider;
    private final javax.inject.Provider<AppBootstrap> settingsProvider;
    private final javax.inject.Provider<MediaSessionManager> engineProvider;

    public PlayerMembersInjector(javax.inject.Provider<PlaylistManager> controllerProvider, javax.inject.Provider<AppBootstrap> settingsProvider, javax.inject.Provider<MediaSessionManager> engineProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert engineProvider != null;
        this.engineProvider = engineProvider;
    }

    public static dagger.MembersInjector<PlayerManager> create(javax.inject.Provider<PlaylistManager> controllerProvider, javax.inject.Provider<AppBootstrap> settingsProvider, javax.inject.Provider<MediaSessionManager> engineProvider) {
        return new PlayerMembersInjector(controllerProvider, settingsProvider, engineProvider);
    }

    @Override
    public void injectMembers(PlayerManager playerManager) {
        // A null target fails before any provider is queried.
        if (playerManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        playerManager.playlistManager = controllerProvider.get();
        playerManager.appBootstrap = settingsProvider.get();
        playerManager.mediaSessionManager = engineProvider.get();
    }
}

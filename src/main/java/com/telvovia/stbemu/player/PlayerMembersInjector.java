/*
 * Dagger members injector for PlayerManager. It holds three providers, and injectMembers asks each
 * for an instance and stores it in the matching field of the given manager. Calling create is the
 * same as calling the constructor. The asserts check for null providers only when assertions are
 * enabled; otherwise a null provider shows up later as a NullPointerException inside
 * injectMembers.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerMembersInjector implements MembersInjector<PlayerManager> {
    private final Provider<PlaylistManager> controllerProvider;
    private final Provider<AppBootstrap> settingsProvider;
    private final Provider<MediaSessionManager> engineProvider;

    public PlayerMembersInjector(Provider<PlaylistManager> controllerProvider, Provider<AppBootstrap> settingsProvider, Provider<MediaSessionManager> engineProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert engineProvider != null;
        this.engineProvider = engineProvider;
    }

    public static MembersInjector<PlayerManager> create(Provider<PlaylistManager> controllerProvider, Provider<AppBootstrap> settingsProvider, Provider<MediaSessionManager> engineProvider) {
        return new PlayerMembersInjector(controllerProvider, settingsProvider, engineProvider);
    }

    @Override
    public void injectMembers(PlayerManager playerManager) {
        if (playerManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get afresh; whether the same instance comes back depends on the
        // provider's binding.
        playerManager.playlistManager = controllerProvider.get();
        playerManager.appBootstrap = settingsProvider.get();
        playerManager.mediaSessionManager = engineProvider.get();
    }
}

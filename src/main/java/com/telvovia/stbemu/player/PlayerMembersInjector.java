package com.telvovia.stbemu.player;

import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * Fills PlayerManager's injected fields from the three providers. The asserts run only with
 * assertions enabled, so a null provider otherwise fails on the first injection.
 */
public final class PlayerMembersInjector implements a.b_2<PlayerManager> {
    private final javax.a.a_2<PlaylistManager> controllerProvider;
    private final javax.a.a_2<AppBootstrap> settingsProvider;
    private final javax.a.a_2<MediaSessionManager> engineProvider;

    public PlayerMembersInjector(javax.a.a_2<PlaylistManager> controllerProvider, javax.a.a_2<AppBootstrap> settingsProvider, javax.a.a_2<MediaSessionManager> engineProvider) {
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert engineProvider != null;
        this.engineProvider = engineProvider;
    }

    public static a.b_2<PlayerManager> create(javax.a.a_2<PlaylistManager> controllerProvider, javax.a.a_2<AppBootstrap> settingsProvider, javax.a.a_2<MediaSessionManager> engineProvider) {
        return new PlayerMembersInjector(controllerProvider, settingsProvider, engineProvider);
    }

    @Override
    public void a(PlayerManager playerManager) {
        // A null target fails before any provider is queried.
        if (playerManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        playerManager.playlistManager = controllerProvider.b();
        playerManager.bootstrap = settingsProvider.b();
        playerManager.sessionManager = engineProvider.b();
    }
}

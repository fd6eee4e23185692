/*
 * Dagger members injector for VideoPlayer: it keeps six providers and, on each injection, assigns
 * one value from each provider to a package-visible VideoPlayer field. The field names differ from
 * the provided types, so check the pairing in injectMembers before editing either side.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivityMembersInjector implements MembersInjector<VideoPlayer> {
    private final Provider<AppBootstrap> appBootstrapProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<PlaylistManager> playlistManagerProvider;

    private final Provider<DBSettings> dbSettingsProvider;

    private final Provider<PlayerManager> playerManagerProvider;

    private final Provider<MediaSessionManager> mediaSessionManagerProvider;

    public PlayerActivityMembersInjector(Provider<AppBootstrap> appBootstrapProvider,
                                         Provider<Activity> activityProvider,
                                         Provider<PlaylistManager> playlistManagerProvider,
                                         Provider<DBSettings> dbSettingsProvider,
                                         Provider<PlayerManager> playerManagerProvider,
                                         Provider<MediaSessionManager> mediaSessionManagerProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null provider
        // shows up as a NullPointerException inside injectMembers.
        assert appBootstrapProvider != null;
        this.appBootstrapProvider = appBootstrapProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert playlistManagerProvider != null;
        this.playlistManagerProvider = playlistManagerProvider;
        assert dbSettingsProvider != null;
        this.dbSettingsProvider = dbSettingsProvider;
        assert playerManagerProvider != null;
        this.playerManagerProvider = playerManagerProvider;
        assert mediaSessionManagerProvider != null;
        this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<VideoPlayer> create(Provider<AppBootstrap> appBootstrapProvider,
                                          Provider<Activity> activityProvider,
                                          Provider<PlaylistManager> playlistManagerProvider,
                                          Provider<DBSettings> dbSettingsProvider,
                                          Provider<PlayerManager> playerManagerProvider,
                                          Provider<MediaSessionManager> mediaSessionManagerProvider) {
        return new PlayerActivityMembersInjector(appBootstrapProvider, activityProvider, playlistManagerProvider, dbSettingsProvider, playerManagerProvider, mediaSessionManagerProvider);
    }

    @Override
    public void injectMembers(VideoPlayer instance) {
        // A null target throws before any provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // settings receives the AppBootstrap, mediaController the PlaylistManager and
            // settingsStore the DBSettings; each get runs once per injection, so whether
            // VideoPlayers share an instance depends on the provider.
            instance.settings = appBootstrapProvider.get();
            instance.activity = activityProvider.get();
            instance.mediaController = playlistManagerProvider.get();
            instance.settingsStore = dbSettingsProvider.get();
            // presenter receives the PlayerManager and engine the MediaSessionManager.
            instance.presenter = playerManagerProvider.get();
            instance.engine = mediaSessionManagerProvider.get();
        }
    }
}

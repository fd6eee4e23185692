package com.telvovia.stbemu.player;

import android.app.Activity;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * Injects six package-visible fields of VideoPlayer. Each value is read once from its provider
 * when a() runs, not at construction.
 */
public final class PlayerActivityMembersInjector implements dagger.MembersInjector<VideoPlayer> {
    private final javax.inject.Provider<AppBootstrap> appBootstrapProvider;

    private final javax.inject.Provider<Activity> activityProvider;

    private final javax.inject.Provider<PlaylistManager> playlistManagerProvider;

    private final javax.inject.Provider<DBSettings> dbSettingsProvider;

    private final javax.inject.Provider<PlayerManager> playerManagerProvider;

    private final javax.inject.Provider<MediaSessionManager> mediaSessionManagerProvider;

    /**
     * The asserts check providers only when assertions are enabled; without them a null provider
     * is stored and throws NullPointerException on injection.
     */
    public PlayerActivityMembersInjector(javax.inject.Provider<AppBootstrap> appBootstrapProvider,
                                         javax.inject.Provider<Activity> activityProvider,
                                         javax.inject.Provider<PlaylistManager> playlistManagerProvider,
                                         javax.inject.Provider<DBSettings> dbSettingsProvider,
                                         javax.inject.Provider<PlayerManager> playerManagerProvider,
                                         javax.inject.Provider<MediaSessionManager> mediaSessionManagerProvider) {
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

    public static dagger.MembersInjector<VideoPlayer> create(javax.inject.Provider<AppBootstrap> appBootstrapProvider,
                                          javax.inject.Provider<Activity> activityProvider,
                                          javax.inject.Provider<PlaylistManager> playlistManagerProvider,
                                          javax.inject.Provider<DBSettings> dbSettingsProvider,
                                          javax.inject.Provider<PlayerManager> playerManagerProvider,
                                          javax.inject.Provider<MediaSessionManager> mediaSessionManagerProvider) {
        return new PlayerActivityMembersInjector(appBootstrapProvider, activityProvider, playlistManagerProvider, dbSettingsProvider, playerManagerProvider, mediaSessionManagerProvider);
    }

    @Override
    public void injectMembers(VideoPlayer instance) {
        // A null target throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Field names do not follow provider types: settings gets AppBootstrap,
            // mediaController gets PlaylistManager, settingsStore gets DBSettings, presenter gets
            // PlayerManager and engine gets MediaSessionManager. Match by type when changing
            // either side.
            instance.settings = appBootstrapProvider.get();
            instance.activity = activityProvider.get();
            instance.mediaController = playlistManagerProvider.get();
            instance.settingsStore = dbSettingsProvider.get();
            instance.presenter = playerManagerProvider.get();
            instance.engine = mediaSessionManagerProvider.get();
        }
    }
}

package com.telvovia.stbemu.player;

import android.app.Activity;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * Injects six package-visible fields of VideoPlayer. Each value is read once from its provider
 * when a() runs, not at construction.
 */
public final class PlayerActivityMembersInjector implements a.b_2<VideoPlayer> {
    private final javax.a.a_2<AppBootstrap> appBootstrapProvider;

    private final javax.a.a_2<Activity> activityProvider;

    private final javax.a.a_2<PlaylistManager> playlistManagerProvider;

    private final javax.a.a_2<DBSettings> dbSettingsProvider;

    private final javax.a.a_2<PlayerManager> playerManagerProvider;

    private final javax.a.a_2<MediaSessionManager> mediaSessionManagerProvider;

    /**
     * The asserts check providers only when assertions are enabled; without them a null provider
     * is stored and throws NullPointerException on injection.
     */
    public PlayerActivityMembersInjector(javax.a.a_2<AppBootstrap> appBootstrapProvider,
                                         javax.a.a_2<Activity> activityProvider,
                                         javax.a.a_2<PlaylistManager> playlistManagerProvider,
                                         javax.a.a_2<DBSettings> dbSettingsProvider,
                                         javax.a.a_2<PlayerManager> playerManagerProvider,
                                         javax.a.a_2<MediaSessionManager> mediaSessionManagerProvider) {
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

    public static a.b_2<VideoPlayer> create(javax.a.a_2<AppBootstrap> appBootstrapProvider,
                                          javax.a.a_2<Activity> activityProvider,
                                          javax.a.a_2<PlaylistManager> playlistManagerProvider,
                                          javax.a.a_2<DBSettings> dbSettingsProvider,
                                          javax.a.a_2<PlayerManager> playerManagerProvider,
                                          javax.a.a_2<MediaSessionManager> mediaSessionManagerProvider) {
        return new PlayerActivityMembersInjector(appBootstrapProvider, activityProvider, playlistManagerProvider, dbSettingsProvider, playerManagerProvider, mediaSessionManagerProvider);
    }

    @Override
    public void a(VideoPlayer instance) {
        // A null target throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Field names do not follow provider types: settings gets AppBootstrap,
            // mediaController gets PlaylistManager, settingsStore gets DBSettings, presenter gets
            // PlayerManager and engine gets MediaSessionManager. Match by type when changing
            // either side.
            instance.settings = appBootstrapProvider.b();
            instance.activity = activityProvider.b();
            instance.mediaController = playlistManagerProvider.b();
            instance.settingsStore = dbSettingsProvider.b();
            instance.presenter = playerManagerProvider.b();
            instance.engine = mediaSessionManagerProvider.b();
        }
    }
}

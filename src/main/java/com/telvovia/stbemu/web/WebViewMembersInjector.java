package com.telvovia.stbemu.web;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.player.PlayerManager;

public final class WebViewMembersInjector implements dagger.MembersInjector<Browser> {
    private final javax.inject.Provider<DBSettings> dbProvider;
    private final javax.inject.Provider<Profile> settingsProvider;
    private final javax.inject.Provider<PlayerManager> sessionProvider;

    public WebViewMembersInjector(javax.inject.Provider<DBSettings> dbProvider, javax.inject.Provider<Profile> settingsProvider, javax.inject.Provider<PlayerManager> sessionProvider) {
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static dagger.MembersInjector<Browser> create(javax.inject.Provider<DBSettings> dbProvider, javax.inject.Provider<Profile> settingsProvider, javax.inject.Provider<PlayerManager> sessionProvider) {
        return new WebViewMembersInjector(dbProvider, settingsProvider, sessionProvider);
    }

    @Override
    public void injectMembers(Browser instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dbSettings = this.dbProvider.get();
            instance.profile = this.settingsProvider.get();
            instance.playerManager = this.sessionProvider.get();
        }
    }
}

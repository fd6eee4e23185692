package com.telvovia.stbemu.web;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.player.PlayerManager;

public final class WebViewMembersInjector implements a.b_2<Browser> {
    private final javax.a.a_2<DBSettings> dbProvider;
    private final javax.a.a_2<Profile> settingsProvider;
    private final javax.a.a_2<PlayerManager> sessionProvider;

    public WebViewMembersInjector(javax.a.a_2<DBSettings> dbProvider, javax.a.a_2<Profile> settingsProvider, javax.a.a_2<PlayerManager> sessionProvider) {
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static a.b_2<Browser> create(javax.a.a_2<DBSettings> dbProvider, javax.a.a_2<Profile> settingsProvider, javax.a.a_2<PlayerManager> sessionProvider) {
        return new WebViewMembersInjector(dbProvider, settingsProvider, sessionProvider);
    }

    @Override
    public void a(Browser instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dbSettings = this.dbProvider.b();
            instance.profile = this.settingsProvider.b();
            instance.playerManager = this.sessionProvider.b();
        }
    }
}

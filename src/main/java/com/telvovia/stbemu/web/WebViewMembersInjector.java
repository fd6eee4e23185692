/*
 * Injects a Browser's database settings, profile and player manager from three providers. Each
 * injectMembers call asks every provider again, so the fields get whatever the providers return at
 * that moment.
 */
package com.telvovia.stbemu.web;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.player.PlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewMembersInjector implements MembersInjector<Browser> {
    private final Provider<DBSettings> dbProvider;
    private final Provider<Profile> settingsProvider;
    private final Provider<PlayerManager> sessionProvider;

    public WebViewMembersInjector(Provider<DBSettings> dbProvider, Provider<Profile> settingsProvider, Provider<PlayerManager> sessionProvider) {
        // These checks run only with assertions enabled. Without them, a null provider shows up as
        // a NullPointerException in injectMembers.
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<Browser> create(Provider<DBSettings> dbProvider, Provider<Profile> settingsProvider, Provider<PlayerManager> sessionProvider) {
        return new WebViewMembersInjector(dbProvider, settingsProvider, sessionProvider);
    }

    @Override
    public void injectMembers(Browser instance) {
        // A null Browser throws before any provider is called, so no field is left half set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dbSettings = this.dbProvider.get();
            instance.profile = this.settingsProvider.get();
            instance.playerManager = this.sessionProvider.get();
        }
    }
}

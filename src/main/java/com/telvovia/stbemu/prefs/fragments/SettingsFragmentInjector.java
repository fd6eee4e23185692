/*
 * Dagger members injector that fills a SettingsFragment's bootstrap and playerManager fields from
 * two providers; it writes the fields directly, so they must stay visible to this package.
 */
package com.telvovia.stbemu.prefs.fragments;

import dagger.MembersInjector;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import javax.inject.Provider;

public final class SettingsFragmentInjector implements MembersInjector<SettingsFragment> {
    private final Provider<AppBootstrap> settingsProvider;
    private final Provider<PlayerManager> storageProvider;

    public SettingsFragmentInjector(Provider<AppBootstrap> settingsProvider, Provider<PlayerManager> storageProvider){
        // assert runs only when assertions are enabled; otherwise a null provider is stored here
        // and fails later in injectMembers with NullPointerException.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<AppBootstrap> settingsProvider, Provider<PlayerManager> storageProvider) {
        return new SettingsFragmentInjector(settingsProvider, storageProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so a second injection replaces both fields with
        // whatever the providers return at that time.
        instance.bootstrap = settingsProvider.get();
        instance.playerManager = storageProvider.get();
    }
}

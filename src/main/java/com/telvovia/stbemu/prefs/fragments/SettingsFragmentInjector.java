package com.telvovia.stbemu.prefs.fragments;

import a.b_2;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import javax.a.a_2;

/**
 * Sets bootstrap and playerManager from the two providers. The constructor asserts run only with
 * assertions enabled; otherwise a null provider fails at injection.
 */
public final class SettingsFragmentInjector implements b_2<SettingsFragment> {
    private final a_2<AppBootstrap> settingsProvider;
    private final a_2<PlayerManager> storageProvider;

    public SettingsFragmentInjector(a_2<AppBootstrap> settingsProvider, a_2<PlayerManager> storageProvider){
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static b_2<SettingsFragment> create(a_2<AppBootstrap> settingsProvider, a_2<PlayerManager> storageProvider) {
        return new SettingsFragmentInjector(settingsProvider, storageProvider);
    }

    @Override
    public void a(SettingsFragment instance) {
        // A null instance is rejected before either field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.bootstrap = settingsProvider.b();
        instance.playerManager = storageProvider.b();
    }
}

/*
 * Fills the four injected fields of a MainMenuHandler from providers, with one get() per field
 * each time injectMembers runs. create and the constructor only capture the providers; nothing is
 * resolved until injection.
 */
package com.telvovia.stbemu.gui;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field names follow MainMenuHandler's fields; aspectRatioProvider supplies the PlayerManager.
 */
public final class MainMenuMembersInjector implements MembersInjector<MainMenuHandler> {
    private final Provider<AppBootstrap> settingsProvider;
    private final Provider<PlayerManager> aspectRatioProvider;
    private final Provider<DBSettings> databaseProvider;
    private final Provider<DatabaseAccess> profileStoreProvider;

    /**
     * The null checks are Java assert statements, so they run only when assertions are enabled;
     * otherwise a null provider surfaces later as a NullPointerException in injectMembers.
     */
    public MainMenuMembersInjector(Provider<AppBootstrap> settingsProvider,
            Provider<PlayerManager> aspectRatioProvider,
            Provider<DBSettings> databaseProvider,
            Provider<DatabaseAccess> profileStoreProvider) {
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert aspectRatioProvider != null;
        this.aspectRatioProvider = aspectRatioProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert profileStoreProvider != null;
        this.profileStoreProvider = profileStoreProvider;
    }

    public static MembersInjector<MainMenuHandler> create(
            Provider<AppBootstrap> settingsProvider,
            Provider<PlayerManager> aspectRatioProvider,
            Provider<DBSettings> databaseProvider,
            Provider<DatabaseAccess> profileStoreProvider) {
        return new MainMenuMembersInjector(
                settingsProvider, aspectRatioProvider, databaseProvider, profileStoreProvider);
    }

    /**
     * Rejects a null target up front, then sets settings, aspectRatioController, database and
     * profileStore in that order; whether each get() returns a shared or new object depends on the
     * provider.
     */
    @Override
    public void injectMembers(MainMenuHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = settingsProvider.get();
        instance.aspectRatioController = aspectRatioProvider.get();
        instance.database = databaseProvider.get();
        instance.profileStore = profileStoreProvider.get();
    }
}

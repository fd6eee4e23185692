/*
 * Sets the single injected field, database, of a PopupControlsController from its provider. The
 * assert in the constructor runs only with assertions enabled, and injectMembers throws on a null
 * target.
 */
package com.telvovia.stbemu.gui;

import com.telvovia.stbemu.database.DBSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupControlsMembersInjector implements MembersInjector<PopupControlsController> {
    private final Provider<DBSettings> databaseProvider;

    public PopupControlsMembersInjector(Provider<DBSettings> databaseProvider) {
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<PopupControlsController> create(
            Provider<DBSettings> databaseProvider) {
        return new PopupControlsMembersInjector(databaseProvider);
    }

    /**
     * Calls get() once per injection; whether the same DBSettings comes back depends on the
     * provider.
     */
    @Override
    public void injectMembers(PopupControlsController instance) {

        if (instance == null) {

            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.database = databaseProvider.get();
    }
}

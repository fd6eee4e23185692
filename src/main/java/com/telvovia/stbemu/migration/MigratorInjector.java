/*
 * Member injector that fills SettingsMigrator's protected database field from a Provider of
 * DatabaseAccess. The provider is captured once when the injector is built. Each injectMembers
 * call asks the provider for a value, so whether migrators share one DatabaseAccess depends on
 * that provider.
 */
package com.telvovia.stbemu.migration;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigratorInjector implements MembersInjector<SettingsMigrator> {

    private final Provider<DatabaseAccess> databaseProvider;

    public MigratorInjector(Provider<DatabaseAccess> provider) {
        assert provider != null;
        databaseProvider = provider;
    }

    /**
     * Static factory that does the same as the constructor but returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<com.telvovia.stbemu.migration.SettingsMigrator> create(Provider<DatabaseAccess> databaseProvider) {
        return new MigratorInjector(databaseProvider);
    }

    @Override
    public void injectMembers(SettingsMigrator instance) {
        // A null target throws before the provider is asked for anything.
        if (instance ==null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.database = databaseProvider.get();
    }
}

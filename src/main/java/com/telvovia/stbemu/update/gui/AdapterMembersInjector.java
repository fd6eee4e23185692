/*
 * Dagger members injector that sets UpdateListAdapter's dbHelper field from a provider. Each
 * injectMembers call takes a fresh value from the provider and rejects a null target with
 * NullPointerException.
 */
package com.telvovia.stbemu.update.gui;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterMembersInjector implements MembersInjector<UpdateListAdapter> {

    private final Provider<DatabaseAccess> dbHelperProvider;

    public AdapterMembersInjector(Provider<DatabaseAccess> dbHelperProvider) {
        // This check runs only when assertions are enabled, so a null provider can otherwise get
        // through and fail later in injectMembers.
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
    }

    public static MembersInjector<UpdateListAdapter> create(Provider<DatabaseAccess> dbHelperProvider) {
        return new AdapterMembersInjector(dbHelperProvider);
    }

    @Override
    public void injectMembers(UpdateListAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dbHelper = dbHelperProvider.get();
    }
}

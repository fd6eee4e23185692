package com.telvovia.stbemu.update.gui;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class AdapterMembersInjector implements dagger.MembersInjector<UpdateListAdapter> {

    private final javax.inject.Provider<DatabaseAccess> dbHelperProvider;

    public AdapterMembersInjector(javax.inject.Provider<DatabaseAccess> dbHelperProvider) {
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
    }

    public static dagger.MembersInjector<UpdateListAdapter> create(javax.inject.Provider<DatabaseAccess> dbHelperProvider) {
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

package com.telvovia.stbemu.update.gui;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class AdapterMembersInjector implements a.b_2<UpdateListAdapter> {

    private final javax.a.a_2<DatabaseAccess> dbHelperProvider;

    public AdapterMembersInjector(javax.a.a_2<DatabaseAccess> dbHelperProvider) {
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
    }

    public static a.b_2<UpdateListAdapter> create(javax.a.a_2<DatabaseAccess> dbHelperProvider) {
        return new AdapterMembersInjector(dbHelperProvider);
    }

    @Override
    public void a(UpdateListAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dbHelper = dbHelperProvider.b();
    }
}

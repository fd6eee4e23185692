/*
 * Dagger members injector for BootReceiver that sets its database and tvHelper fields from two
 * providers, with one get per field on each call.
 */
package com.telvovia.stbemu.receiver;

import dagger.MembersInjector;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;

import javax.inject.Provider;

public final class BootReceiverInjector implements MembersInjector<BootReceiver> {
    private final Provider<DBSettings> databaseProvider;
    private final Provider<BaseTvService> tvHelperProvider;

    public BootReceiverInjector(Provider<DBSettings> databaseProvider, Provider<BaseTvService> tvHelperProvider){
        // assert runs only when assertions are enabled; otherwise a null provider is stored and
        // fails later in injectMembers.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert tvHelperProvider != null;
        this.tvHelperProvider = tvHelperProvider;
    }

    @Override
    public void injectMembers(BootReceiver instance) {
        // A null receiver is refused before any provider is asked, so no provider runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.database = databaseProvider.get();
        instance.tvHelper = tvHelperProvider.get();
    }

    public static MembersInjector<BootReceiver> create(Provider<DBSettings> databaseProvider, Provider<BaseTvService> tvHelperProvider) {
        return new BootReceiverInjector(databaseProvider, tvHelperProvider);
    }
}

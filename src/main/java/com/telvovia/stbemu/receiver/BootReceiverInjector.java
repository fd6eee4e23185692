package com.telvovia.stbemu.receiver;

import a.b_2;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;

import javax.a.a_2;

/**
 * Sets database and tvHelper from the providers. The constructor asserts run only with assertions
 * enabled; otherwise a null provider surfaces at injection.
 */
public final class BootReceiverInjector implements b_2<BootReceiver> {
    private final a_2<DBSettings> databaseProvider;
    private final a_2<BaseTvService> tvHelperProvider;

    public BootReceiverInjector(a_2<DBSettings> databaseProvider, a_2<BaseTvService> tvHelperProvider){
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert tvHelperProvider != null;
        this.tvHelperProvider = tvHelperProvider;
    }

    @Override
    public void a(BootReceiver instance) {
        // Checked before either provider is asked, so nothing is fetched for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.database = databaseProvider.b();
        instance.tvHelper = tvHelperProvider.b();
    }

    public static b_2<BootReceiver> create(a_2<DBSettings> databaseProvider, a_2<BaseTvService> tvHelperProvider) {
        return new BootReceiverInjector(databaseProvider, tvHelperProvider);
    }
}

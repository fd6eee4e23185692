/*
 * Fetches the provider list and a provider's portal list through AppPortalsService, and stores a
 * chosen portal's address in the current profile. Each load is a cold Observable: every
 * subscription runs its own blocking request on an io thread and delivers the list on the main
 * thread. A failed HTTP status or an empty body becomes an IOException sent to onError, and a
 * missing list becomes an empty one.
 */
package com.telvovia.stbemu.gui.masters;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.httpapi.portals.AppPortalsService;
import com.telvovia.stbemu.httpapi.portals.Provider;
import com.telvovia.stbemu.setup.AppBootstrap;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The IPTV providers wizard: asks the providers server (AppPortalsService) for the providers and
 * a provider's portals, and puts a chosen portal into the current profile.
 */
public class PortalsMaster extends AppCompatActivity {
    protected AppPortalsService appPortalsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appPortalsService stays null until this injection, so loads must be subscribed after
        // onCreate.
        App.getAppComponent().inject(this);
    }

    protected Observable<List<Provider>> loadProviders() {
        return Observable.fromCallable(() -> orEmpty(body(appPortalsService.getProviders().execute()).providers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<List<Provider>> loadPortals(Provider provider) {
        // A provider with a null id throws inside the callable, and the error reaches onError.
        return Observable.fromCallable(() -> orEmpty(body(appPortalsService.getPortals(provider.id.intValue()).execute()).portals))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The portal's address becomes the current profile's portal and is stored.
     */
    protected void selectPortal(Provider portal) {
        Profile profile = AppBootstrap.getInstance().getProfile();
        profile.setPortalUrl(portal.url);
        profile.save();
    }

    private static <T> T body(Response<T> response) throws IOException {
        // For example, a 404 answer gives "Providers server answered 404".
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Providers server answered " + response.code());
        }
        return response.body();
    }

    private static List<Provider> orEmpty(List<Provider> list) {
        return list == null ? Collections.<Provider>emptyList() : list;
    }
}

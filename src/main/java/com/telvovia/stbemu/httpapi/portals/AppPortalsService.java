/*
 * Retrofit service declaring two GET endpoints: the portals for one provider and the full provider
 * list.
 */
package com.telvovia.stbemu.httpapi.portals;

import com.telvovia.stbemu.httpapi.update.PortalsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppPortalsService {

    @GET("/api/v1/providers/portals/")
    Call<PortalsResponse> getPortals(@Query("provider") int provider);

    @GET("/api/v1/providers/list")
    Call<ProvidersResponse> getProviders();
}

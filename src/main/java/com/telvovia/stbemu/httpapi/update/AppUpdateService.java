/*
 * Retrofit interface for the update server: both GET calls send an int as the version query
 * parameter and parse the reply as an UpdateResponse.
 */
package com.telvovia.stbemu.httpapi.update;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The update server's HTTP API (Retrofit), like AppPortalsService.
 */
public interface AppUpdateService {

    @GET("/api/v1/updates/list")
    Call<UpdateResponse> getUpdates(@Query("version") int versionCode);

    @GET("/api/v1/updates/url")
    Call<UpdateResponse> getUpdateUrl(@Query("version") int versionId);
}

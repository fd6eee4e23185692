/*
 * Gson model of the provider list response, whose entries are read from the JSON array under the
 * key data.
 */
package com.telvovia.stbemu.httpapi.portals;

import com.google.gson.annotations.SerializedName;

import com.telvovia.stbemu.httpapi.ApiResponse;

import java.util.List;

public class ProvidersResponse extends ApiResponse {

    @SerializedName(value = "data")
    public List<Provider> providers;
}

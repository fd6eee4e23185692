package com.telvovia.stbemu.httpapi.update;

import com.google.gson.annotations.SerializedName;

import com.telvovia.stbemu.httpapi.ApiResponse;
import com.telvovia.stbemu.httpapi.portals.Provider;

import java.util.List;

/**
 * The portals of one provider; each has the provider fields (the url is the portal's address).
 */
public class PortalsResponse extends ApiResponse {

    @SerializedName(value = "data")
    public List<Provider> portals;
}

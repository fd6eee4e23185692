package com.telvovia.stbemu.httpapi.portals;

import com.google.a.a.c_2;

import com.telvovia.stbemu.httpapi.ApiResponse;

import java.util.List;

public class ProvidersResponse extends ApiResponse {

    /**
     * Public and unset by default, so readers must allow for null.
     */
    @c_2(a = "data")
    public List<Provider> providers;
}

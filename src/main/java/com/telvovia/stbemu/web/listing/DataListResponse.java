/*
 * Gson wrapper for a JSON object whose data array is read into a list of T.
 */
package com.telvovia.stbemu.web.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataListResponse<T> {

    /**
     * Starts as an empty list, so a response without a data key gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }
}

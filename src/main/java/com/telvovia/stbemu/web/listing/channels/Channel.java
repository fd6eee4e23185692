/*
 * Gson model of one channel entry: id, name and logo come from the JSON keys of the same names,
 * and a missing key leaves its getter returning null.
 */
package com.telvovia.stbemu.web.listing.channels;

import com.google.gson.annotations.SerializedName;

public class Channel {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}

/*
 * Gson model of one provider entry: each field is filled from the JSON key in its SerializedName
 * annotation and stays null when that key is absent.
 */
package com.telvovia.stbemu.httpapi.portals;

import com.google.gson.annotations.SerializedName;

public class Provider {

    @SerializedName(value = "id")
    public Long id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "description")
    public String description;
}

/*
 * Gson model holding a single js flag; the getter returns null when the key is absent, and
 * toString lists the field through reflection.
 */
package com.telvovia.stbemu.web.listing.flags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ScriptFlags {
    @SerializedName("js")
    @Expose
    private Boolean js;

    public Boolean getJs() {
        return js;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}

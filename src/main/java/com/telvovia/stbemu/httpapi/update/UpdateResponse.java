/*
 * Gson model of the update server's reply to AppUpdateService's calls. The update list and the
 * download url each come from their own JSON key, and a key absent from the reply leaves its field
 * null.
 */
package com.telvovia.stbemu.httpapi.update;

import com.google.gson.annotations.SerializedName;

import com.telvovia.stbemu.httpapi.ApiResponse;

import java.util.List;

/**
 * The update server's answer: the updates after the asked version, or one update's download url.
 */
public class UpdateResponse extends ApiResponse {

    @SerializedName(value = "data")
    public List<Update> updates;
    @SerializedName(value = "url")
    public String url;

    /**
     * One available release; every field is a boxed type or a String, so any key missing from the
     * JSON stays null rather than zero.
     */
    public static class Update {
        @SerializedName(value = "version_id")
        public Integer versionId;
        @SerializedName(value = "version_name")
        public String versionName;
        @SerializedName(value = "hash")
        public String hash;
        @SerializedName(value = "size")
        public Integer size;
        @SerializedName(value = "flavor")
        public String flavor;
        @SerializedName(value = "platforms")
        public String platforms;
        @SerializedName(value = "created_at")
        public Long createdAt;
        /**
         * Release notes; each News pairs a lang value with its text.
         */
        @SerializedName(value = "news")
        public List<News> news;
    }

    public static class News {
        @SerializedName(value = "lang")
        public String lang;
        @SerializedName(value = "text")
        public String text;
    }
}

/*
 * Plain mutable holder for a video's stream, display and language details; it is handed from
 * engine to engine when PlayerManager swaps them, and toString renders it as JSON.
 */
package com.telvovia.stbemu.player;

import com.google.gson.Gson;

public class VideoInfo {

    public String mimeType;
    public String label;
    public int width;
    public int height;
    public int duration;
    public int bitrate;
    public String codec;
    public int audioChannels;
    /**
     * Package-visible fields like this one can't be reached outside the package, yet they still
     * appear in toString's JSON.
     */
    int sampleFrequency;
    int colorDepth;
    public String language;
    int rotation;
    int frameRate;
    int profile;
    int level;
    boolean interlaced;
    public int displayWidth;
    public int displayHeight;
    public int videoWidth;
    public int videoHeight;
    public int videoVisibleWidth;
    public int videoVisibleHeight;
    public int sarNum;
    public int sarDen;
    public int aspectRatio;
    public boolean fullScreen;
    public int viewLeft;
    public int viewTop;
    public int viewWidth;
    public int viewHeight;
    public String audioLanguageCode;
    public String audioLanguageName;
    public String subtitlesLanguageCode;
    public String subtitlesLanguageName;

    public VideoInfo() {
        this.duration = 0;
        this.rotation = 0;
        this.frameRate = 0;
        this.profile = 0;
        this.level = 0;
        this.interlaced = false;
    }

    @Override
    public String toString() {
        // Gson writes every non-transient field and, by default, omits null strings.
        return new Gson().toJson(this);
    }
}

// Stand-in for ExoPlayer 1's MediaFormat (r1.5, not served by any registry): the fields this app
// reads to describe a track.
package com.google.android.exoplayer;

public final class MediaFormat {

    public final String trackId;
    public final String mimeType;
    public final int bitrate;
    public final boolean adaptive;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;
    public final String language;

    public MediaFormat(String trackId, String mimeType, int bitrate, boolean adaptive, int width,
            int height, int channelCount, int sampleRate, String language) {
        this.trackId = trackId;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.adaptive = adaptive;
        this.width = width;
        this.height = height;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language;
    }
}

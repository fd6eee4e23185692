// Stand-in for ExoPlayer 2's Format (r2.0, not served by any registry): the fields this app reads
// to describe a track, and the pixel ratio SimpleExoPlayer tells with a video's size.
package com.google.android.exoplayer2;

public final class Format {

    public final String id;
    public final String sampleMimeType;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final float pixelWidthHeightRatio;

    public Format(String id, String sampleMimeType, int bitrate, int width, int height,
            int channelCount, int sampleRate, String language) {
        this(id, sampleMimeType, bitrate, width, height, channelCount, sampleRate, language, 1f);
    }

    public Format(String id, String sampleMimeType, int bitrate, int width, int height,
            int channelCount, int sampleRate, String language, float pixelWidthHeightRatio) {
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.language = language;
    }
}

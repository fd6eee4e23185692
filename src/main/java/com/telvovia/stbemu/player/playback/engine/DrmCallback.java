package com.telvovia.stbemu.player.playback.engine;

/**
 * What a DASH licence request carries: the user agent and the device id. The ExoPlayer 1
 * stand-in plays no protected stream, so no request is made.
 */
public class DrmCallback {

    final String userAgent;
    final String deviceId;

    public DrmCallback(String userAgent, String deviceId) {
        this.userAgent = userAgent;
        this.deviceId = deviceId;
    }
}

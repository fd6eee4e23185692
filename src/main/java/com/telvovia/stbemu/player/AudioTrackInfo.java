/*
 * A TrackInfo that adds nothing; only the class itself differs.
 */
package com.telvovia.stbemu.player;

public class AudioTrackInfo extends TrackInfo {
    public AudioTrackInfo() {
    }
}

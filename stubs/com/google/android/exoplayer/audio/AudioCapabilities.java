// Stand-in for ExoPlayer 1's AudioCapabilities (r1.5, not served by any registry): stereo PCM
// only, as the real class reports when no HDMI audio sink is plugged in.
package com.google.android.exoplayer.audio;

public final class AudioCapabilities {

    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES = new AudioCapabilities();

    private AudioCapabilities() {
    }
}

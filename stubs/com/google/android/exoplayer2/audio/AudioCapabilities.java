// Stand-in for ExoPlayer 2's AudioCapabilities (r2.0, not served by any registry): stereo PCM
// only, as the real class reports when no HDMI audio sink is plugged in.
package com.google.android.exoplayer2.audio;

public final class AudioCapabilities {

    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES = new AudioCapabilities();

    private AudioCapabilities() {
    }

    @Override
    public String toString() {
        return "AudioCapabilities[maxChannelCount=2, supportedEncodings=[2]]";
    }
}

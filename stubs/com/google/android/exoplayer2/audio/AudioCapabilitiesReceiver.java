// Stand-in for ExoPlayer 2's AudioCapabilitiesReceiver (r2.0, not served by any registry): it
// listens for no HDMI audio plug events, so its Listener is never called; register() gives the
// default capabilities.
package com.google.android.exoplayer2.audio;

import android.content.Context;

public final class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
    }

    public AudioCapabilities register() {
        return AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
    }

    public void unregister() {
    }
}

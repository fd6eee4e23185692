// Stand-in for ExoPlayer 1's Cue (r1.5, not served by any registry): one subtitle cue's text.
package com.google.android.exoplayer.text;

public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}

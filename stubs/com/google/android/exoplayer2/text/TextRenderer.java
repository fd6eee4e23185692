// Stand-in for ExoPlayer 2's TextRenderer (r2.0, not served by any registry): only its Output
// type; the stand-in player decodes no subtitles.
package com.google.android.exoplayer2.text;

import java.util.List;

public final class TextRenderer {

    public interface Output {
        void onCues(List<Cue> cues);
    }

    private TextRenderer() {
    }
}

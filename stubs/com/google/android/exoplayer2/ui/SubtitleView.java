// Stand-in for ExoPlayer 2's SubtitleView (r2.0, not served by any registry): a View that keeps
// the cues it is given and draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class SubtitleView extends View {

    private List<Cue> cues;

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCues(List<Cue> cues) {
        this.cues = cues;
        invalidate();
    }

    public void setUserDefaultStyle() {
    }

    public void setUserDefaultTextSize() {
    }
}

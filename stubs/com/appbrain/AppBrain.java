// Stand-in for com.appbrain.AppBrain (AppBrain ad SDK, not served by a registry). Plain: init
// shows and loads nothing.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private AppBrain() {
    }

    public static void init(Context context) {
    }
}

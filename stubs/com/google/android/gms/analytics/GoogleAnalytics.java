// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Play services analytics,
// not served by a registry). Plain: nothing is tracked; newTracker gives a Tracker that sends
// nothing, so callers that use the tracker go on.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}

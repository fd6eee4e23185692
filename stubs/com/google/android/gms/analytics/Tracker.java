// Stand-in for com.google.android.gms.analytics.Tracker (Google Play services analytics, not
// served by a registry). Plain: every member does nothing and no hit is sent.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void setAppName(String appName) {
    }

    public void setAppVersion(String appVersion) {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void send(Map<String, String> params) {
    }
}

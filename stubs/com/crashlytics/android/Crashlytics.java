// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics kit for Fabric, not served by a
// registry). Plain: nothing is logged or reported. getInstance() never returns null, so callers'
// Crashlytics.getInstance().core.logException(e) goes on.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    private static final Crashlytics INSTANCE = new Crashlytics(new CrashlyticsCore());

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void log(String msg) {
    }

    public static void logException(Throwable throwable) {
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore());
        }
    }
}

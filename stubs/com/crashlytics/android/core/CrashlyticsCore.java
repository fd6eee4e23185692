// Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics core kit, not served by a
// registry). Plain: nothing is logged or reported.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public CrashlyticsCore() {
    }

    public void logException(Throwable throwable) {
    }

    public static class Builder {
        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}

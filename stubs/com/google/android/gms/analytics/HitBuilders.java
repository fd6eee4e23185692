// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Play services analytics, not
// served by a registry). Plain: the builders keep nothing and build an empty hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class HitBuilder<T extends HitBuilder> {
        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>();
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
        }
    }
}

// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services, not
// served by a registry). It always answers that Play services are not available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    /** The value of the real ConnectionResult.SERVICE_MISSING. */
    private static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}

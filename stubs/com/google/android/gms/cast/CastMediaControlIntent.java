// Stand-in for com.google.android.gms.cast.CastMediaControlIntent (Google Cast, Play services, not
// served by a registry). Plain: it only builds the control category string.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastMediaControlIntent() {
    }

    public static String categoryForCast(String applicationId) {
        return CATEGORY_CAST + "/" + applicationId;
    }
}

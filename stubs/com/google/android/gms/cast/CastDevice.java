// Stand-in for com.google.android.gms.cast.CastDevice (Google Cast, Play services, not served by a
// registry). Plain: there is never a cast device, so getFromBundle gives null.
package com.google.android.gms.cast;

import android.os.Bundle;

public class CastDevice {
    private CastDevice() {
    }

    public static CastDevice getFromBundle(Bundle extras) {
        return null;
    }
}

package com.telvovia.stbemu.utils;

import android.content.Context;

/**
 * Which optional screens this build offers.
 */
public class AppFeatures {

    /**
     * Saving and restoring settings is part of this build.
     */
    public static boolean isSaveRestoreEnabled(Context context) {
        return true;
    }
}

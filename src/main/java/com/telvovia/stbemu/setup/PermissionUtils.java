package com.telvovia.stbemu.setup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission a local (file://) portal needs.
 */
public class PermissionUtils {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True when read and write storage access are granted. Otherwise asks for them with the
     * request code, so the answer reaches the activity's onRequestPermissionsResult, and returns
     * false.
     */
    public static boolean hasPermission(Activity activity, int requestCode) {
        boolean granted = true;
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (!granted) {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, requestCode);
        }
        return granted;
    }

    /**
     * True when the request's results are not empty and every permission was granted.
     */
    public static boolean isGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

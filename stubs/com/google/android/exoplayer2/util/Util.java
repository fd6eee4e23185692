// Stand-in for ExoPlayer 2's Util (r2.0, not served by any registry): SDK_INT, getUserAgent and
// inferContentType, as the real ones give them.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.0.4";
    }

    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other, from the file name's ending. */
    public static int inferContentType(String fileName) {
        if (fileName == null) {
            return 3;
        } else if (fileName.endsWith(".mpd")) {
            return 0;
        } else if (fileName.endsWith(".ism") || fileName.endsWith(".isml")) {
            return 1;
        } else if (fileName.endsWith(".m3u8")) {
            return 2;
        }
        return 3;
    }
}

package com.telvovia.stbemu.setup;

import java.io.File;

/**
 * Whether the device is rooted.
 */
public class RootUtils {

    /**
     * True when an "su" binary is found in one of the PATH directories.
     */
    public static boolean isRootAvailable() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}

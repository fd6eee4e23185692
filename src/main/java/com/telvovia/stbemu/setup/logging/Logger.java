package com.telvovia.stbemu.setup.logging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Writes to android.util.Log under one tag, the simple name of the class it was made for (or the
 * tag string given). getLogger, forClass and of are the same factory under the names callers use.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger forClass(Class<?> clazz) {
        return getLogger(clazz);
    }

    public static Logger of(Class<?> clazz) {
        return getLogger(clazz);
    }

    /**
     * True for a debuggable build of the app. Settings shows the logger preferences only then.
     */
    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void e(String message) {
        error(message);
    }
}

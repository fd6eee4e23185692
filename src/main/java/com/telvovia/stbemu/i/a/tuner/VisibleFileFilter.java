/*
 * FileFilter singleton that accepts a java.io.File only when the static StbApi.isVisibleFile
 * returns true for it, for use with File.listFiles.
 */
package com.telvovia.stbemu.i.a.tuner;

import java.io.File;
import java.io.FileFilter;

final class VisibleFileFilter implements FileFilter {
    private static final VisibleFileFilter INSTANCE = new VisibleFileFilter();

    private VisibleFileFilter() {
    }

    public static FileFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(File file) {
        return StbApi.isVisibleFile(file);
    }
}

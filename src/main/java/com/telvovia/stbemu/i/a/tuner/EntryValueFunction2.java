/*
 * Stateless singleton Function that maps each SmbFile to the result of its getServer call, turning
 * a stream of files into a stream of server names.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Function;
import jcifs.smb.SmbFile;

final class EntryValueFunction2 implements Function {
    private static final EntryValueFunction2 INSTANCE = new EntryValueFunction2();

    private EntryValueFunction2() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((SmbFile) o).getServer();
    }
}

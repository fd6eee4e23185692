/*
 * Stateless singleton Function that maps each SmbFile element through the static
 * StbApi.mapSmbEntry; getInstance always returns the same shared object.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Function;
import jcifs.smb.SmbFile;

final class EntryValueFunction implements Function {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return StbApi.mapSmbEntry((SmbFile) o);
    }
}

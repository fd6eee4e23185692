/*
 * Stateless singleton Predicate that keeps an SmbFile element only when the static
 * StbApi.keepSmbEntry returns true for it; one shared instance serves every caller.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Predicate;
import jcifs.smb.SmbFile;

final class EntryPredicate implements Predicate {
    private static final EntryPredicate INSTANCE = new EntryPredicate();

    private EntryPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return StbApi.keepSmbEntry((SmbFile) o);
    }
}

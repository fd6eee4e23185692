/*
 * jcifs SmbFileFilter singleton whose accept defers to the static StbApi.acceptSmbServer; an
 * SmbException thrown there propagates out to the listing call that uses this filter.
 */
package com.telvovia.stbemu.i.a.tuner;


import jcifs.smb.SmbFile;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFileFilter;

final class FilterPredicate3 implements SmbFileFilter {
    private static final FilterPredicate3 INSTANCE = new FilterPredicate3();

    private FilterPredicate3() {
    }

    public static SmbFileFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(SmbFile file) throws SmbException {
        return StbApi.acceptSmbServer(file);
    }
}

package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 2; reports whatever
 * addCacheColumnsAndRcKeyIndex returns.
 */
final class RcKeyIndexMigration implements c_2<a_2, Boolean> {
    private static final RcKeyIndexMigration INSTANCE = new RcKeyIndexMigration();

    private RcKeyIndexMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addCacheColumnsAndRcKeyIndex(db);
    }
}

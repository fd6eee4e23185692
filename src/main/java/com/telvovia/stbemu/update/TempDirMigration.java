package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 15; reports whatever addTempDirAndPortalIndex
 * returns.
 */
final class TempDirMigration implements c_2<a_2, Boolean> {
    private static final TempDirMigration INSTANCE = new TempDirMigration();

    private TempDirMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addTempDirAndPortalIndex(db);
    }
}

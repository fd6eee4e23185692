package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 13; reports whatever addApplyCssPatchesColumn
 * returns.
 */
final class CssPatchMigration implements c_2<a_2, Boolean> {
    private static final CssPatchMigration INSTANCE = new CssPatchMigration();

    private CssPatchMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addApplyCssPatchesColumn(db);
    }
}

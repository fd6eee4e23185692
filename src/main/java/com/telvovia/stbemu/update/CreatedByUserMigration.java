package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 16; reports whatever addCreatedByUserColumn
 * returns.
 */
final class CreatedByUserMigration implements c_2<a_2, Boolean> {
    private static final CreatedByUserMigration INSTANCE = new CreatedByUserMigration();

    private CreatedByUserMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addCreatedByUserColumn(db);
    }
}

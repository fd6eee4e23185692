package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 6; reports whatever addMacSeedColumn returns.
 */
final class MacSeedMigration implements c_2<a_2, Boolean> {
    private static final MacSeedMigration INSTANCE = new MacSeedMigration();

    private MacSeedMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addMacSeedColumn(db);
    }
}

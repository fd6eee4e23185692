/*
 * Singleton step for schema version 6; applying it adds MAC_SEED_NET_INTERFACE to profiles through
 * the helper and returns true unless an SQL error propagates.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MacSeedMigration implements Function<Database, Boolean> {
    private static final MacSeedMigration INSTANCE = new MacSeedMigration();

    private MacSeedMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addMacSeedColumn(db);
    }
}

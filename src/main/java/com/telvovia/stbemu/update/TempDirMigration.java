/*
 * Singleton step for schema version 15; applying it adds TEMP_DIR_FOR_UPDATES, clears and indexes
 * portal_data, and returns false on any failure so all of it rolls back.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class TempDirMigration implements Function<Database, Boolean> {
    private static final TempDirMigration INSTANCE = new TempDirMigration();

    private TempDirMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addTempDirAndPortalIndex(db);
    }
}

/*
 * Singleton step for schema version 16; applying it adds CREATED_BY_USER to profiles and
 * TOUCH_OVERRIDE to settings through the helper, and returns false when that fails so the
 * transaction rolls back.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class CreatedByUserMigration implements Function<Database, Boolean> {
    private static final CreatedByUserMigration INSTANCE = new CreatedByUserMigration();

    private CreatedByUserMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addCreatedByUserColumn(db);
    }
}

/*
 * Singleton step for schema version 13; applying it adds the APPLY_CSS_PATCHES column to profiles
 * through the helper, and returns false if the column definition cannot be built.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class CssPatchMigration implements Function<Database, Boolean> {
    private static final CssPatchMigration INSTANCE = new CssPatchMigration();

    private CssPatchMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addApplyCssPatchesColumn(db);
    }
}

/*
 * Singleton step for schema version 12 that chains two helpers: the column additions, then the
 * data rewrite. The && would skip the rewrite on false, but the column helper returns true on
 * every path.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class ProfileColumnsMigration implements Function<Database, Boolean> {

    private static final ProfileColumnsMigration INSTANCE = new ProfileColumnsMigration();

    private ProfileColumnsMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addProfileColumns(db) && DatabaseUpgradeHelper.updateDataToVersion12(db);
    }
}

/*
 * Singleton step for schema version 2; applying it adds the network cache columns if they are
 * missing and rebuilds the rc_keys unique index, and returns true or throws.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class RcKeyIndexMigration implements Function<Database, Boolean> {
    private static final RcKeyIndexMigration INSTANCE = new RcKeyIndexMigration();

    private RcKeyIndexMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addCacheColumnsAndRcKeyIndex(db);
    }
}

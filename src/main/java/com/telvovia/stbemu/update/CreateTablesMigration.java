/*
 * Singleton step registered for schema version 4; applying it creates the three update-related
 * tables through the helper and returns the helper's result, which is true unless the helper
 * throws.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class CreateTablesMigration implements Function<Database, Boolean> {
    private static final CreateTablesMigration INSTANCE = new CreateTablesMigration();

    private CreateTablesMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.createTables(db);
    }
}

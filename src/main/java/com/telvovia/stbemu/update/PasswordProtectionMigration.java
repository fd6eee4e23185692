/*
 * Singleton step for schema version 14; applying it adds a settings password-protection flag
 * stored as INTEGER default 0, and returns false on any failure so the transaction rolls back.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class PasswordProtectionMigration implements Function<Database, Boolean> {
    private static final PasswordProtectionMigration INSTANCE = new PasswordProtectionMigration();

    private PasswordProtectionMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addPasswordProtectionColumn(db);
    }
}

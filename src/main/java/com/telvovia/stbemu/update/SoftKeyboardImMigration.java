/*
 * Singleton step for schema version 3; applying it adds SOFT_KEYBOARD_IM to settings through the
 * helper, and returns true or lets an SQL error propagate, for example when the column exists.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class SoftKeyboardImMigration implements Function<Database, Boolean> {
    private static final SoftKeyboardImMigration INSTANCE = new SoftKeyboardImMigration();

    private SoftKeyboardImMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addSoftKeyboardImColumn(db);
    }
}

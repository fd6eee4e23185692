/*
 * Singleton step for schema version 5; applying it runs the helper that adds keyboard and IJK
 * player columns to settings, and returns true or lets an SQL error propagate.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class KeyboardColumnsMigration implements Function<Database, Boolean> {
    private static final KeyboardColumnsMigration INSTANCE = new KeyboardColumnsMigration();

    private KeyboardColumnsMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addKeyboardColumns(db);
    }
}

/*
 * Singleton step for schema version 7; applying it delegates to the helper that adds eight IJK
 * player columns to settings, and returns true or lets an SQL error propagate.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class IjkSettingsMigration implements Function<Database, Boolean> {
    private static final IjkSettingsMigration INSTANCE = new IjkSettingsMigration();

    private IjkSettingsMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addIjkSettingsColumns(db);
    }
}

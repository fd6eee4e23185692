/*
 * Singleton step registered for schema version 8: applying it to a database runs the helper that
 * adds BROWSER_SCALING_METHOD to settings, and it passes back that helper's result.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class BrowserScalingMigration implements Function<Database, Boolean> {
    private static final BrowserScalingMigration INSTANCE = new BrowserScalingMigration();

    private BrowserScalingMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addBrowserScalingColumn(db);
    }
}

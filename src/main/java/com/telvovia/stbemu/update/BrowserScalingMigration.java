package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 8; reports whatever addBrowserScalingColumn
 * returns.
 */
final class BrowserScalingMigration implements c_2<a_2, Boolean> {
    private static final BrowserScalingMigration INSTANCE = new BrowserScalingMigration();

    private BrowserScalingMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addBrowserScalingColumn(db);
    }
}

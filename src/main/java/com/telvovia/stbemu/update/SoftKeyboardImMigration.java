package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 3; reports whatever addSoftKeyboardImColumn
 * returns.
 */
final class SoftKeyboardImMigration implements c_2<a_2, Boolean> {
    private static final SoftKeyboardImMigration INSTANCE = new SoftKeyboardImMigration();

    private SoftKeyboardImMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addSoftKeyboardImColumn(db);
    }
}

package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 14; reports whatever
 * addPasswordProtectionColumn returns, false on any exception.
 */
final class PasswordProtectionMigration implements c_2<a_2, Boolean> {
    private static final PasswordProtectionMigration INSTANCE = new PasswordProtectionMigration();

    private PasswordProtectionMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addPasswordProtectionColumn(db);
    }
}

package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 4; the downgrade path drops these tables
 * again.
 */
final class CreateTablesMigration implements c_2<a_2, Boolean> {
    private static final CreateTablesMigration INSTANCE = new CreateTablesMigration();

    private CreateTablesMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.createTables(db);
    }
}

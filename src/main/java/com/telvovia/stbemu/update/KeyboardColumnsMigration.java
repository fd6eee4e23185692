package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 5; reports whatever addKeyboardColumns
 * returns.
 */
final class KeyboardColumnsMigration implements c_2<a_2, Boolean> {
    private static final KeyboardColumnsMigration INSTANCE = new KeyboardColumnsMigration();

    private KeyboardColumnsMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addKeyboardColumns(db);
    }
}

package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 7; reports whatever addIjkSettingsColumns
 * returns.
 */
final class IjkSettingsMigration implements c_2<a_2, Boolean> {
    private static final IjkSettingsMigration INSTANCE = new IjkSettingsMigration();

    private IjkSettingsMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addIjkSettingsColumns(db);
    }
}

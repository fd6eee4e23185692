package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

final class ProfileColumnsMigration implements c_2<a_2, Boolean> {

    private static final ProfileColumnsMigration INSTANCE = new ProfileColumnsMigration();

    private ProfileColumnsMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        // Columns come first because the data update writes MEDIA_PLAYER; && skips the data step
        // if the first call returns false.
        return DatabaseUpgradeHelper.addProfileColumns(db) && DatabaseUpgradeHelper.updateDataToVersion12(db);
    }
}

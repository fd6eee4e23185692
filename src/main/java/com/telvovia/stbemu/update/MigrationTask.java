package com.telvovia.stbemu.update;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Binds helper, database and target version so the migration later passed to a() runs against
 * them.
 */
final class MigrationTask implements b_2 {
    private final DatabaseUpgradeHelper owner;
    private final a_2 database;
    private final int version;

    private MigrationTask(DatabaseUpgradeHelper owner, a_2 database, int version) {
        this.owner = owner;
        this.database = database;
        this.version = version;
    }

    public static b_2 create(DatabaseUpgradeHelper owner, a_2 database, int version) {
        return new MigrationTask(owner, database, version);
    }

    @Override
    public void a(Object next) {
        // The argument is cast to c_2, so anything else throws ClassCastException.
        owner.runMigration(database, version, (c_2) next);
    }
}

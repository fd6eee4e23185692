/*
 * Adapts one upgrade step to Optional.ifPresent. create binds the helper, database and target
 * version, and accept forwards the migration function that was looked up to the helper's
 * runMigration, which runs it in a transaction. A new task is made per version, so each call
 * carries its own version for logging.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class MigrationTask implements Consumer {
    private final DatabaseUpgradeHelper owner;
    private final Database database;
    private final int version;

    private MigrationTask(DatabaseUpgradeHelper owner, Database database, int version) {
        this.owner = owner;
        this.database = database;
        this.version = version;
    }

    public static Consumer create(DatabaseUpgradeHelper owner, Database database, int version) {
        return new MigrationTask(owner, database, version);
    }

    @Override
    public void accept(Object migration) {
        // The argument is cast to Function, so anything else throws ClassCastException.
        owner.runMigration(database, version, (Function) migration);
    }
}

/*
 * Singleton step for schema version 9; applying it adds the recommendations flag to settings and
 * SCREENSHOT to profiles, and returns true or lets an SQL error propagate.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class RecommendationsMigration implements Function<Database, Boolean> {
    private static final RecommendationsMigration INSTANCE = new RecommendationsMigration();

    private RecommendationsMigration() {
    }

    public static Function<Database, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Database db) {
        return DatabaseUpgradeHelper.addRecommendationsColumns(db);
    }
}

package com.telvovia.stbemu.update;

import com.a.a.a.c_2;
import org.greenrobot.a.a.a_2;

/**
 * Stateless singleton registered for schema version 9; adds columns to both settings and profiles.
 */
final class RecommendationsMigration implements c_2<a_2, Boolean> {
    private static final RecommendationsMigration INSTANCE = new RecommendationsMigration();

    private RecommendationsMigration() {
    }

    public static c_2<a_2, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(a_2 db) {
        return DatabaseUpgradeHelper.addRecommendationsColumns(db);
    }
}

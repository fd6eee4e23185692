package com.telvovia.stbemu;

import com.telvovia.stbemu.interfaces.DbTable;

/**
 * Only logs the record. It holds no state, so one shared instance is reused.
 */
final class DeleteRecordAction implements com.a.a.a.b_2 {
    private static final DeleteRecordAction INSTANCE = new DeleteRecordAction();

    private DeleteRecordAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        DatabaseManager.LOG.debug("Deleting record " + (DbTable) value);
    }
}

package com.telvovia.stbemu;

import com.telvovia.stbemu.interfaces.DbTable;

/**
 * Only logs the record. It holds no state, so one shared instance is reused.
 */
final class DeleteRecordAction implements com.annimon.stream.function.Consumer {
    private static final DeleteRecordAction INSTANCE = new DeleteRecordAction();

    private DeleteRecordAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        DatabaseManager.LOG.debug("Deleting record " + (DbTable) value);
    }
}

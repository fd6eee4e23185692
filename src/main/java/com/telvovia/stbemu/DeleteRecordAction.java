/*
 * Shared stream Consumer that only writes a debug line naming the record through DatabaseManager's
 * logger; the cast requires every value to be a DbTable.
 */
package com.telvovia.stbemu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.interfaces.DbTable;

final class DeleteRecordAction implements Consumer {
    private static final DeleteRecordAction INSTANCE = new DeleteRecordAction();

    private DeleteRecordAction() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        DatabaseManager.LOG.debug("Deleting record " + (DbTable) value);
    }
}

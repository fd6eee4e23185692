/*
 * Adapts a greenDAO AbstractDao into a stream Consumer that deletes each value it receives; every
 * value must be a DbTable, since accept casts it before calling delete.
 */
package com.telvovia.stbemu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.interfaces.DbTable;

import org.greenrobot.greendao.AbstractDao;

final class DaoDeleteAction implements Consumer {
    private final AbstractDao dao;

    private DaoDeleteAction(AbstractDao dao) {
        this.dao = dao;
    }

    public static Consumer of(AbstractDao dao) {
        return new DaoDeleteAction(dao);
    }

    @Override
    public void accept(Object value) {
        dao.delete((DbTable) value);
    }
}

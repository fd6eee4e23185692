package com.telvovia.stbemu;

import com.telvovia.stbemu.interfaces.DbTable;

/**
 * Passes each value, which must be a DbTable, to g() of the one DAO bound at creation.
 */
final class DaoDeleteAction implements com.annimon.stream.function.Consumer {
    private final org.greenrobot.greendao.AbstractDao dao;

    private DaoDeleteAction(org.greenrobot.greendao.AbstractDao dao) {
        this.dao = dao;
    }

    public static com.annimon.stream.function.Consumer of(org.greenrobot.greendao.AbstractDao dao) {
        return new DaoDeleteAction(dao);
    }

    @Override
    public void accept(Object value) {
        dao.delete((DbTable) value);
    }
}

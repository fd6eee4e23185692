package com.telvovia.stbemu;

import com.telvovia.stbemu.interfaces.DbTable;

/**
 * Passes each value, which must be a DbTable, to g() of the one DAO bound at creation.
 */
final class DaoDeleteAction implements com.a.a.a.b_2 {
    private final org.greenrobot.a.a_2 dao;

    private DaoDeleteAction(org.greenrobot.a.a_2 dao) {
        this.dao = dao;
    }

    public static com.a.a.a.b_2 of(org.greenrobot.a.a_2 dao) {
        return new DaoDeleteAction(dao);
    }

    @Override
    public void a(Object value) {
        dao.g((DbTable) value);
    }
}

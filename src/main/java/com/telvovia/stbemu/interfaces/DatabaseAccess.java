/*
 * Single access point to the greenDAO-backed store. It exposes the session, the raw database, the
 * global settings row and the profiles, plus generic query, insert, update and delete methods over
 * any DbTable type. Each query takes one required WhereCondition and any number of extra ones. The
 * default methods add alternative names that forward to queryList, queryOne and observeAll, and
 * they route deletion through the DaoSession, so an implementer supplies only the abstract
 * methods.
 */
package com.telvovia.stbemu.interfaces;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public interface DatabaseAccess {

    DaoSession getDaoSession();
    Database getDatabase();
    SQLiteDatabase getWritableDatabase();
    DBSettings getSettings();
    List<Profile> getProfiles();
    List<Profile> getAllProfiles();
    <T extends DbTable> List<T> listAll(Class<T> tableClass);
    <T extends DbTable> List<T> loadAll(Class<T> tableClass);
    <T extends DbTable> T queryOne(Class<T> tableClass, WhereCondition whereCond, WhereCondition... whereCondMore);
    <T extends DbTable> List<T> queryList(Class<T> tableClass, WhereCondition whereCond, WhereCondition... whereCondMore);
    <T extends DbTable> Optional<QueryBuilder<T>> observeAll(Class<T> tableClass);
    <T extends DbTable> T load(Class<T> tableClass, Long id);
    <T extends DbTable> void deleteById(Class<T> tableClass, Long id);
    <T extends DbTable> void deleteAll(Class<T> tableClass);
    <T extends DbTable> Long insertEntity(T instance);
    <T extends DbTable> Long insert(T instance);
    <T extends DbTable> void update(T instance);
    <T extends DbTable> void updateAll(List<T> instances);
    <T extends DbTable> Long insertOrUpdate(T instance);
    Profile findProfile(String profileName);
    Profile findProfile(Long profileId);
    void clearSession();
    void onPause();

    // The names the storage bridge calls: the same queries as queryList, queryOne and observeAll.
    default <T extends DbTable> List<T> findAll(Class<T> tableClass, WhereCondition whereCond, WhereCondition... whereCondMore) {
        return queryList(tableClass, whereCond, whereCondMore);
    }
    default <T extends DbTable> T findUnique(Class<T> tableClass, WhereCondition whereCond, WhereCondition... whereCondMore) {
        return queryOne(tableClass, whereCond, whereCondMore);
    }
    default <T extends DbTable> Optional<QueryBuilder<T>> getQueryBuilder(Class<T> tableClass) {
        return observeAll(tableClass);
    }
    /**
     * Deletes through the shared DaoSession rather than through the entity's own DbTable.delete().
     */
    default <T extends DbTable> void delete(T instance) {
        getDaoSession().delete(instance);
    }
    /**
     * Makes one session call per element, in list order, with no batching. An empty list does
     * nothing, and a null list throws NullPointerException in the for loop.
     */
    default <T extends DbTable> void delete(List<T> instances) {
        for (T instance : instances) {
            delete(instance);
        }
    }

}

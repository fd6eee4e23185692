/*
 * Contract for a database row that persists itself and reports its Long id; it bounds every
 * generic method in DatabaseAccess.
 */
package com.telvovia.stbemu.interfaces;

public interface DbTable {

    Long insert();
    void delete();
    void save();
    void refresh();
    Long getId();

}

/*
 * Base for database entities: save and insert hand the record itself to the shared
 * DatabaseManager, and toString renders the record's fields as JSON with Gson.
 */
package com.telvovia.stbemu;

import com.google.gson.GsonBuilder;
import com.telvovia.stbemu.interfaces.DbTable;

public abstract class BaseDbRecord implements DbTable {
	public static final long serialVersionUID = 16L;
	
	@Override
	public void save() {
        DatabaseManager.getInstance().saveRecord(this);
	}
	
	@Override
	public Long insert() {
		return DatabaseManager.getInstance().insertOrUpdate(this);
	}

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}

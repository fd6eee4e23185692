/*
 * Implements SharedPreferences over one database entity: each key is a property name from the
 * entity's DAO, and values are read and written by reflection on the entity's field of that name.
 * Reads return the field when it exists and is non-null, otherwise the caller's default; writes
 * change the field in memory at once and notify every registered listener, while commit and apply
 * call save on the entity. One editor instance serves the whole object, so edits from several
 * callers accumulate on the same entity.
 */
package com.telvovia.stbemu.prefs.profiles;

import android.content.SharedPreferences;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.interfaces.DbTable;
import com.telvovia.stbemu.setup.logging.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.Property;

/**
 * SharedPreferences backed by a database entity; keys are the entity's property names.
 */
public class SqlPreferences<T extends DbTable> implements SharedPreferences {
	private static final Logger log = Logger.getLogger(SqlPreferences.class);
	private T data = null;
	private ArrayList<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();
	/**
	 * Taken from the app facade when the object is built; the DAO session is fetched from it on
	 * every call.
	 */
	protected DatabaseAccess database = App.getAppFacade();
	private SqlPreferencesEditor editor;
	
	public SqlPreferences(T data) {
		this.data = data;
		log.debug("data field " + this.data);
		assert this.data != null;
		this.editor = new SqlPreferencesEditor();
	}
	
	@Override
	public Map<String, ?> getAll() {
		log.debug("getAll()");
		DaoSession daoSession = database.getDaoSession();
		Map<String, Object> data = new HashMap<>();
		for (Property field : daoSession.getDao(this.data.getClass())
			.getProperties()) {
			try {
				Field obj = this.data.getClass().getDeclaredField(field.name);
				obj.setAccessible(true);
				data.put(field.columnName, obj.get(this.data));
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		for (Map.Entry<String, Object> e : data.entrySet()) {
			log.debug(e.getKey() + " -> " + e.getValue());
		}
		return data;
	}
	
	/**
	 * Scans the entity's DAO properties for one whose name equals key; a missing property, a
	 * missing field or a null value all give def. The cast is unchecked, so a field of another
	 * type shows up as ClassCastException in the typed getters that unbox the result.
	 */
	protected <T2> T2 getValue(String key, T2 def) {
		log.debug("getValue(" + key + ", " + def + ")");
		DaoSession daoSession = database.getDaoSession();
		for (Property field : daoSession.getDao(this.data.getClass())
			.getProperties()) {
			if (field.name.equals(key)) {
				try {
					Field obj = this.data.getClass().getDeclaredField(field.name);
					obj.setAccessible(true);
					Object o = obj.get(this.data);
					// A null field is turned into an exception so the catch below logs it and the
					// method falls through to def.
					if (o == null) {
						throw new IllegalStateException("Value " + key + " is not set");
					}
					log.debug("    -> " + o);
					return (T2) o;
				} catch (IllegalStateException e) {
					log.debug(String.valueOf(e));
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return def;
	}
	
	@Override
	public String getString(String s, String s1) {
		// A missing key or unset value with a null default returns null, not the text "null".
		if (getValue(s, s1) == null) {
			return null;
		}
		return String.valueOf(getValue(s, s1));
	}
	
	@Override
	public Set<String> getStringSet(String s, Set<String> set) {
		log.debug("getStringSet(" + s + ", " + set + ")");
		// Reads the value putStringSet saved as one ':'-joined string and splits it, so "a:b"
		// gives {a, b}.
		return new HashSet<>(Arrays.asList(((String) getValue(s, "")).split(":")));
	}
	
	@Override
	public int getInt(String s, int i) {
		return getValue(s, i);
	}
	
	@Override
	public long getLong(String s, long l) {
		return getValue(s, l);
	}
	
	@Override
	public float getFloat(String s, float v) {
		return getValue(s, v);
	}
	
	@Override
	public boolean getBoolean(String s, boolean b) {
		return getValue(s, b);
	}
	
	@Override
	public boolean contains(String key) {
		log.debug("contains(" + key + ")");
		DaoSession daoSession = database.getDaoSession();
		for (Property field : daoSession.getDao(this.data.getClass())
			.getProperties()) {
			if (field.name.equals(key)) {
				try {
					Field f = data.getClass().getDeclaredField(field.name);
					if (f != null) {
						log.debug("    -> true");
						return true;
					}
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
			}
		}
		log.debug("    -> false");
		return false;
	}
	
	@Override
	public Editor edit() {
		// Returns the shared editor, not a fresh one, and because puts change the entity directly,
		// reads see them before any commit.
		return editor;
	}
	
	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {
		listeners.add(l);
	}
	
	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {
		listeners.remove(l);
	}
	
	private class SqlPreferencesEditor implements Editor {
		<T2> Editor putValue2(String key, T2 value) {
			log.debug("putValue(" + key + " -> " + value + ")");
			DaoSession daoSession = database.getDaoSession();
			for (Property field : daoSession.getDao(SqlPreferences.this.data.getClass())
				.getProperties()) {
				if (field.name.equals(key)) {
					try {
						Field f = SqlPreferences.this.data.getClass()
							.getDeclaredField(field.name);
						f.setAccessible(true);
						if (f.getType().isInstance(value)
							|| ClassUtils.primitiveToWrapper(f.getType()).isInstance(value)
							|| (value == null && !f.getType().isPrimitive())) {
							f.set(SqlPreferences.this.data, value);
						} else {
							log.error("Incorrect value type. Expecting " + f.getType().getName()
								+ ", got " + String.valueOf(value == null ? null : value.getClass()));
							if (f.getType() == Integer.class) {
								Integer intValue;
								try {
									// For example putString("x", "8080") on an Integer field
									// stores 8080, while "abc" stores 0.
									intValue = Integer.parseInt(String.valueOf(value));
								} catch (NumberFormatException e) {
									intValue = 0;
								}
								f.set(SqlPreferences.this.data, intValue);
								log.debug("    -> value converted to " + intValue);
							}
						}
						// Listeners are told even when the value was rejected, but not when the
						// key matches no property.
						for (OnSharedPreferenceChangeListener l : listeners) {
							l.onSharedPreferenceChanged(SqlPreferences.this, key);
						}
						return SqlPreferencesEditor.this;
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
			return SqlPreferencesEditor.this;
		}
		
		@Override
		public Editor putString(String s, String s1) {
			return putValue2(s, s1);
		}
		
		@Override
		public Editor putStringSet(String s, Set<String> set) {
			log.debug("putStringSet(" + s + ", " + set + ")");
			// A null set joins to null, which then clears a non-primitive field.
			return putString(s, StringUtils.join(set, ":"));
		}
		
		@Override
		public Editor putInt(String s, int i) {
			return putValue2(s, i);
		}
		
		@Override
		public Editor putLong(String s, long l) {
			return putValue2(s, l);
		}
		
		@Override
		public Editor putFloat(String s, float v) {
			return putValue2(s, v);
		}
		
		@Override
		public Editor putBoolean(String s, boolean b) {
			return putValue2(s, b);
		}
		
		@Override
		public Editor remove(String s) {
			// Removal sets the field to null, which is refused and logged for primitive fields.
			return putValue2(s, null);
		}
		
		@Override
		public Editor clear() {
			throw new NotImplementedException("SqlPreferences::Editor::clear()");
		}
		
		@Override
		public boolean commit() {
			data.save();
			return false;
		}
		
		@Override
		public void apply() {
			// Runs synchronously through commit rather than in the background.
			commit();
		}
	}
}

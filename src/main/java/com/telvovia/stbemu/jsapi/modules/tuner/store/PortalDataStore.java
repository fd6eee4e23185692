/*
 * Keeps settings for one owner namespace in two layers. Keys registered in memory, with a loader,
 * a loader and saver, or a fixed value, are checked first by every read and write. Any other key
 * falls through to a PortalData row picked by profile id, namespace equal to ownerId, and key.
 * Reads of missing rows return the caller's default, writes upsert a row holding the value as a
 * string, and toJson covers only the registered keys.
 */
package com.telvovia.stbemu.jsapi.modules.tuner.store;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.DatabaseManager;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.PortalData;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalDataStore {
    private DatabaseManager settings;

    /**
     * Every getter and setValue checks this map before the database, so a registered key hides any
     * row stored under the same name.
     */
    private HashMap<String, StoredValue<?>> values = new HashMap<>();

    private String ownerId;

    public PortalDataStore(String ownerId) {
        this.ownerId = ownerId;
        settings = DatabaseManager.getInstance();
    }

    /**
     * Unlike registerGetter and putValue, this replaces an existing entry for the same key without
     * complaint.
     */
    public <T> void register(String key, Supplier<T> loader, Consumer<T> saver) {
        values.put(key, new StoredValue<T>(key, loader, saver));
    }

    public <T> void registerGetter(String key, Supplier<T> loader) {
        // A duplicate key only prints a stack trace and the earlier entry stays, whereas putValue
        // passes the exception on to its caller.
        if (values.containsKey(key))
            try {

                throw new IllegalArgumentException("STB data key " + key + " already exists");

            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        else
            values.put(key, new StoredValue<T>(key, loader));
    }

    /**
     * A fixed value cannot be changed later: setValue on this key reaches a StoredValue with no
     * saver and only logs a warning.
     */
    public <T> void putValue(String key, T value) {
        if (values.containsKey(key))
            throw new IllegalArgumentException("STB data key " + key + " already exists");

        values.put(key, new StoredValue<T>(key, value));
    }

    public Object getValue(Profile profile, String param) {

        if (this.values.containsKey(param))
            return values.get(param).getValue();

        // With no matching row the result is the empty string.
        return this.queryEntity(profile, param).map(PortalData::getValue).orElse("");
    }

    public String getString(Profile profile, String param, String defaultVal) {

        if (this.values.containsKey(param))
            return Optional.ofNullable(values.get(param))
                    .map(StoredValue::getValue)
                    .map(Object::toString)
                    .orElseGet(() -> defaultVal);

        return this.queryEntity(profile, param).map(PortalData::getValue).orElse(defaultVal);
    }

    public boolean getBoolean(Profile profile, String param, boolean defaultVal) {

        if (this.values.containsKey(param))
            return Optional.ofNullable(values.get(param))
                    .map(StoredValue::getValue)
                    .map(value -> Boolean.parseBoolean(value.toString()))
                    .orElseGet(() -> defaultVal);

        return this.queryEntity(profile, param).map(PortalData::getValue).map(Boolean::valueOf).orElse(defaultVal);
    }

    PortalData findEntity(Profile profile, String param, QueryBuilder<PortalData> queryBuilder) {

        // The three conditions pin down one row per profile, namespace and key. unique() returns
        // null when no row matches.
        return queryBuilder
                .where(DBPortalDataDao.Properties.PortalId.eq(profile.getId()),
                        DBPortalDataDao.Properties.Namespace.eq(this.getOwnerId()),
                        DBPortalDataDao.Properties.Key.eq(param))
                .unique();
    }

    public Optional<PortalData> queryEntity(Profile profile, String param) {

        // map turns a null from findEntity into an empty Optional, and the getters rely on this to
        // fall back to their defaults.
        return DatabaseManager.getInstance().observeAll(PortalData.class)
                .map(queryBuilder -> findEntity(profile, param, queryBuilder));
    }

    /**
     * Loaders run once per entry on each call, and values kept only in the database are left out.
     * A JSONException on one key skips that key, and org.json drops any key whose value is null.
     */
    public JSONObject toJson() {

        JSONObject o = new JSONObject();
        for (Map.Entry<String, StoredValue<?>> entry : values.entrySet()) {

            try {
                o.put(entry.getKey(), entry.getValue().getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return o;
    }

    public <V> void setValue(Profile profile, String param, V value) {

        if (!this.values.containsKey(param)) {

            saveValue(profile, param, value);
        } else
            ((StoredValue) values.get(param)).setValue(value);
    }

    /**
     * Returns the live map, not a copy, so any change to it also changes what the store reads.
     */
    public HashMap<String, StoredValue<?>> getValues() {
        return values;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public static final Logger LOG = Logger.getLogger(PortalDataStore.class);

    /**
     * Updates the row if one exists, otherwise creates it with the profile id, the namespace and
     * the key. String.valueOf stores true as "true", which getBoolean reads back as true, and
     * stores a null value as "null".
     */
    public <V> void saveValue(final Profile profile, final String param, final V value) {
        Optional<PortalData> entity = this.queryEntity(profile, param);
        LOG.info("savePortalData() -> " + entity);

        if(entity.isPresent()) {
            PortalData data = entity.get();
            data.setValue(String.valueOf(value));
            data.save();
        } else {
            PortalData data = new PortalData();
            data.setPortalId(profile.getId());
            data.setNamespace(getOwnerId());
            data.setKey(param);
            data.setValue(String.valueOf(value));
            data.save();
        }
    }
}

/*
 * Maps setting names to SettingEntry objects, built from a JSON object and written back to one. It
 * also offers lookup by name, chained adding, and a default name taken from one of the entries.
 */
package com.telvovia.stbemu.prefs.schema;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsMap extends JsonSchemaBase {

    protected HashMap<String, SettingEntry> entries = new HashMap<>();


    public SettingsMap(JSONObject jsonObj) throws IllegalArgumentException {
        super();

        // A null object gives an empty map.
        if (jsonObj == null) return;


        for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
            String key = iter.next();

            SettingEntry val;
            try {
                // Unlike SchemaStore, any value that is not an object fails the whole map with
                // IllegalArgumentException.
                val = new SettingEntry(jsonObj.getJSONObject(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException();
            }
            this.entries.put(key, val);
        }
    }


    /**
     * The entry used comes from HashMap iteration, whose order is not defined, so with several
     * entries which one is used can vary.
     */
    public String getDefaultName() {
        // First entry mapped to a string, or "anonymous" when there is none
        return (String) Stream.of(this.entries.entrySet())
                .limit(1L)
                .map(EntryStringMapper.create())
                .findFirst()
                .orElse("anonymous");
    }


    /**
     * Any entry that fails to serialise aborts the whole result with IllegalArgumentException.
     */
    public JSONObject toJson() throws IllegalArgumentException {
        JSONObject res = new JSONObject();

        for (HashMap.Entry<String, SettingEntry> entry : entries.entrySet()) {
            String key = entry.getKey();
            SettingEntry val = entry.getValue();

            try {
                res.put(key, val.toJson());
            } catch (JSONException e) {
                throw new IllegalArgumentException();
            }
        }

        return res;
    }


    /**
     * An unknown name throws IllegalArgumentException instead of returning null.
     */
    public SettingEntry getEntry(String name) throws IllegalArgumentException {
        SettingEntry entry = this.entries.get(name);

        if (entry == null) {
            throw new IllegalArgumentException();
        }
        return entry;
    }


    /**
     * Entries are keyed by their own name field, so adding a second entry with the same name
     * replaces the first. Returns this so calls can be chained.
     */
    public SettingsMap addEntry(SettingEntry settingEntry) {
        this.entries.put(settingEntry.name, settingEntry);
        return this;
    }


    @Override
    public String toString() {
        // Goes through toJson, so a failing entry makes toString throw IllegalArgumentException.
        return this.toJson().toString();
    }
}

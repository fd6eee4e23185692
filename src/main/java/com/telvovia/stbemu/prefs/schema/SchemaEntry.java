package com.telvovia.stbemu.prefs.schema;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One schema: map of parameter name to SettingsMap, read from one JSON object of objects. A null
 * object gives an empty schema.
 */
public class SchemaEntry extends JsonSchemaBase {

    protected HashMap<String, SettingsMap> settings = new HashMap<>();

    public SchemaEntry(JSONObject jsonObj) throws IllegalArgumentException {
        if (jsonObj == null) return;

        for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
            String key = iter.next();
            try {
                this.settings.put(key, new SettingsMap(jsonObj.getJSONObject(key)));
            } catch (JSONException e) {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Adds the entry to the parameter's map, creating the map when the parameter is new.
     */
    public void putEntry(String paramName, SettingEntry entry) {
        SettingsMap map = this.settings.get(paramName);
        if (map == null) {
            map = new SettingsMap(null);
            this.settings.put(paramName, map);
        }
        map.addEntry(entry);
    }

    @Override
    public JSONObject toJson() throws IllegalArgumentException {
        JSONObject res = new JSONObject();
        for (HashMap.Entry<String, SettingsMap> entry : this.settings.entrySet()) {
            try {
                res.put(entry.getKey(), entry.getValue().toJson());
            } catch (JSONException e) {
                throw new IllegalArgumentException();
            }
        }
        return res;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}

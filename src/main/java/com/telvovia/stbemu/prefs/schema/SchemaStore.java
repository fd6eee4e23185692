/*
 * Holds named SchemaEntry objects parsed from a JSON object and writes them back to JSON. Each
 * top-level key becomes one schema. putValue creates a schema on demand and stores setting values
 * in it. Schemas are looked up by name, and getSchema throws when a name is missing.
 */
package com.telvovia.stbemu.prefs.schema;

import android.util.Log;

import com.telvovia.stbemu.exceptions.GenericRuntimeException;
import com.telvovia.stbemu.exceptions.StateRuntimeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemaStore extends JsonSchemaBase {
    public static final String TAG = SchemaStore.class.getName();


    protected HashMap<String, SchemaEntry> schemas = new HashMap<>();


    /**
     * A null string gives an empty store. Text that is not a JSON object throws
     * IllegalArgumentException without the parse error.
     */
    public SchemaStore(String jsonString) throws IllegalArgumentException {
        this.schemas = new HashMap<>();

        if (jsonString == null) {
            return;
        }

        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonString);
        } catch (JSONException e) {
            throw new IllegalArgumentException();
        }

        for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
            String key = iter.next();

            JSONObject val;
            try {
                // A key whose value is not an object still gets a schema, built from an empty
                // object; for example, {"a":{},"b":5} gives schemas a and b.
                val = jsonObj.getJSONObject(key);
            } catch (JSONException e) {
                Log.d(TAG, "Schema " +key+ " not found. Creating new one." );
                val = new JSONObject();
            }
            SchemaEntry eValue = new SchemaEntry(val);
            this.schemas.put(key, eValue);
        }
    }


    /**
     * Writes each schema as an object made of its settings maps. If one schema fails to serialise,
     * its stack trace is printed and that schema is left out, while the rest are still returned.
     */
    public JSONObject toJson() {
        JSONObject res = new JSONObject();

        for (HashMap.Entry<String, SchemaEntry> entry : this.schemas.entrySet()) {
            String sKey = entry.getKey();
            SchemaEntry sValue = entry.getValue();

            try {
                JSONObject jsonSchema = new JSONObject();
                for (HashMap.Entry<String, SettingsMap> settingsEntry : sValue.settings.entrySet()) {
                    jsonSchema.put(settingsEntry.getKey(), settingsEntry.getValue().toJson());
                }
                res.put(sKey, jsonSchema);
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return res;
    }


    /**
     * Throws StateRuntimeException for an unknown name; putValue relies on this to detect a
     * missing schema.
     */
    public SchemaEntry getSchema(String schemaName) throws GenericRuntimeException {
        SchemaEntry schema = this.schemas.get(schemaName);
        if (schema == null) {
            throw new StateRuntimeException();
        }
        return schema;
    }


    public boolean putValue(String keyPath, String paramName, SettingEntry val) {
        SchemaEntry schema;

        try {
            schema = getSchema(keyPath);
        } catch (StateRuntimeException e) {
            // A missing schema is created empty so the first value for a new key path can be
            // stored.
            schema = new SchemaEntry(null);
        }

        schema.putEntry(paramName, val);

        // Putting the schema back is what adds a newly created one; for an existing schema it
        // replaces it with the same object.
        this.schemas.put(keyPath, schema);

        for (Map.Entry<String, SchemaEntry> entry : this.schemas.entrySet()) {
            Log.d(TAG, "entry: " +entry.getKey()+ " -> " +entry.getValue());
        }


        // Always returns true; no outcome is reported to the caller.
        return true;
    }
}

/*
 * Holds a profile's preferences as one JSON object parsed from the Profile's stored string. Every
 * put writes the whole object back to the profile and saves it, while get and keys read only the
 * in-memory copy.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.util.Log;

import com.telvovia.stbemu.database.Profile;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class JsonPrefs {

    public static final String TAG = JsonPrefs.class.getName();

    private final Profile database;
    private JSONObject data = new JSONObject();

    JsonPrefs(Profile profile) {
        database = profile;
        try {
            // If the stored text cannot be parsed, data stays the empty object from its
            // initializer, so the next put replaces the stored string.
            data = new JSONObject(database.getJsonPrefs());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getData() {
        // Returns the live object itself; changes made through it are saved only on the next put
        // or flush2.
        return data;
    }

    public JsonPrefs put(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveChanges();
        return this;
    }

    public String get(final String key) {
        if (data.has(key)) {
            try {
                return data.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing key, or a value that cannot be read as a string, gives an empty string.
        return "";
    }

    JsonPrefs flush2() {
        Log.d(TAG, "flush(): " + data.toString());
        database.setJsonPrefs(data.toString());
        database.save();
        return this;
    }

    private JsonPrefs saveChanges() {
        flush2();
        return this;
    }

    public Iterator<String> keys() {
        return data.keys();
    }
}

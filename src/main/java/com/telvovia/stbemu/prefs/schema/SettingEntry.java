package com.telvovia.stbemu.prefs.schema;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One setting: its name and value, read from and written back to a JSON object.
 */
public class SettingEntry extends JsonSchemaBase {

    public String name;
    public Object value;

    public SettingEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public SettingEntry(JSONObject jsonObj) {
        this(jsonObj.optString("name", null), jsonObj.opt("value"));
    }

    @Override
    public JSONObject toJson() throws IllegalArgumentException {
        try {
            return new JSONObject().put("name", this.name).put("value", this.value);
        } catch (JSONException e) {
            throw new IllegalArgumentException();
        }
    }
}

/*
 * Describes one media track by id, name, languages and a numeric type, and renders it as JSON or
 * as a label suffix.
 */
package com.telvovia.stbemu.player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackInfo {

    private int id = 0;
    /**
     * Two empty strings until a constructor supplies an array; both constructors store a copy, and
     * a null array throws NullPointerException there.
     */
    private String[] languages = {"","",};
    private int type = 0;
    private boolean isSupported = false;
    private String name;

    public TrackInfo() {
    }

    public TrackInfo(int id, String name, String[] languages) {
        this.id = id;
        this.name = name;
        this.languages = languages.clone();
    }

    public TrackInfo(int trackId, String name, String[] languages, int type, boolean supported) {
        this.id = trackId;
        this.name = name;
        this.languages = languages.clone();
        this.type = type;
        this.isSupported = supported;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String[] getLanguages() {
        // Returns a copy, so callers cannot change the stored array.
        return this.languages.clone();
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Produces the keys "pid", "lang" and "name"; type and isSupported are left out, and a null
     * name drops the "name" key.
     */
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        JSONArray langs = new JSONArray();

        try {
            if ( languages != null )
            for (String lang : languages) {
                langs.put(lang);
            }
            o.put("pid", id);
            o.put("lang", langs);
            o.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return o;
    }

    public int getType() {
        return type;
    }

    public String getTypeLabel() {
        // type is 0 unless the five-argument constructor sets it, and 0 gives an empty suffix,
        // while 1 gives " [not supported]".
        switch(type){
            case 2: return " []";
            case 1: return " [not supported]";
            default: return "";
        }
    }
}

package com.telvovia.stbemu.prefs.schema;

import org.json.JSONObject;

/**
 * Base of the schema classes, each written back to one JSON object.
 */
public abstract class JsonSchemaBase {

    public abstract JSONObject toJson();
}

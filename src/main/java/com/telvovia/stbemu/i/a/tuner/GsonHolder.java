package com.telvovia.stbemu.i.a.tuner;

/**
 * Holds a single shared instance created once by the builder.
 */
public class GsonHolder {

	/**
	 * Created once when the class loads; getGson always returns this same instance.
	 */
	static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

	static com.google.gson.Gson getGson() {
		return gson;
	}

}

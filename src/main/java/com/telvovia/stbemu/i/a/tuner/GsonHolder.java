package com.telvovia.stbemu.i.a.tuner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds a single shared instance created once by the builder.
 */
public class GsonHolder {

	/**
	 * Created once when the class loads; getGson always returns this same instance.
	 */
	static final Gson gson = new GsonBuilder().create();

	static Gson getGson() {
		return gson;
	}

}

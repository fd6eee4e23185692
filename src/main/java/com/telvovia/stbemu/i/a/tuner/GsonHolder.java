package com.telvovia.stbemu.i.a.tuner;

/**
 * Holds a single shared instance created once by the builder.
 */
public class GsonHolder {

	/**
	 * Created once when the class loads; getGson always returns this same instance.
	 */
	static final com.google.a.f_2 gson = new com.google.a.g().a();

	static com.google.a.f_2 getGson() {
		return gson;
	}

}

/*
 * Holds one setting value, either read through a loader or kept as a fixed value, and can pass
 * writes to an optional saver. Reads call the loader every time one is set. Writes go only to the
 * saver, so a fixed value never changes after construction.
 */
package com.telvovia.stbemu.jsapi.modules.tuner.store;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.setup.logging.Logger;

public class StoredValue<T> {

    public StoredValue(String key, Supplier<T> loader) {
        this.key = key;
        this.loader = loader;
        this.saver = null;
    }

    public StoredValue(String key, Supplier<T> loader, Consumer<T> saver) {
        this.key = key;
        this.loader = loader;
        this.saver = saver;
    }

    public StoredValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    private String key;
    private Supplier<T> loader = null;
    private Consumer<T> saver = null;
    private T value = null;

    public T getValue() {
        // There is no caching: every read calls the loader again.
        return loader == null ? value : loader.get();
    }

    public void setValue(T value) {

        // Both loader-only and fixed-value entries end up here, so for them a write only logs the
        // warning.
        if(saver == null)
            LOG.warn("Setter for '" + key + "' not found!");
        else
            saver.accept(value);
    }

    public static final Logger LOG = Logger.getLogger(StoredValue.class);
}

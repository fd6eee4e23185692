package com.telvovia.stbemu.jsapi.modules.tuner.store;

import com.a.a.a.b_2;
import com.a.a.a.f_2;
import com.telvovia.stbemu.setup.log.Logger;

public class StoredValue<T> {

    public StoredValue(String key, f_2<T> loader) {
        this.key = key;
        this.loader = loader;
        this.saver = null;
    }

    public StoredValue(String key, f_2<T> loader, b_2<T> saver) {
        this.key = key;
        this.loader = loader;
        this.saver = saver;
    }

    /**
     * No saver is set here, so setValue leaves this value unchanged.
     */
    public StoredValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    private String key;
    private f_2<T> loader = null;
    private b_2<T> saver = null;
    private T value = null;

    public T getValue() {
        // With a loader, every read calls it and nothing is cached; the stored value is used only
        // without one.
        return loader == null ? value : loader.b();
    }

    public void setValue(T value) {

        if(saver == null)
            LOG.warn("Setter for '" + key + "' not found!");
        else
            saver.a(value);
    }

    public static final Logger LOG = Logger.getLogger(StoredValue.class);
}

package com.telvovia.stbemu.gui.input;

import com.annimon.stream.function.Supplier;

import java.util.HashMap;

/**
 * Maps a view id to a key code. A key may hold a fixed value or a supplier asked on each lookup;
 * keys with no entry give the default value.
 */
public class KeyCodeMap<K, V> {

    private final HashMap<K, Object> values = new HashMap<>();
    private V defaultValue;

    public void setDefault(V value) {
        defaultValue = value;
    }

    public void put(K key, V value) {
        values.put(key, value);
    }

    public void put(K key, Supplier<V> supplier) {
        values.put(key, supplier);
    }

    @SuppressWarnings("unchecked")
    public V get(K key) {
        Object value = values.get(key);

        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Supplier) {
            return ((Supplier<V>) value).get();
        }
        return (V) value;
    }
}

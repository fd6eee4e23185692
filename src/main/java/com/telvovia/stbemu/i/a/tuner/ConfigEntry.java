/*
 * Mutable holder for a key, value, section and comment, all null until assigned.
 */
package com.telvovia.stbemu.i.a.tuner;

class ConfigEntry {
    public String key;
    public String value;
    public String section;
    public String comment;

    public ConfigEntry() {
    }
}

package com.telvovia.stbemu.stbapi.models.mag.mag250;

/**
 * The MAG250 box; its model name is what a profile's STB_MODEL column holds.
 */
public class MagHardwareModel {
    public static String getModelName() {
        return "MAG250";
    }
}

package com.telvovia.stbemu.stbapi.models.mag.mag270;

/**
 * The MAG270 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag270HardwareModel {
    public static String getModelName() {
        return "MAG270";
    }
}

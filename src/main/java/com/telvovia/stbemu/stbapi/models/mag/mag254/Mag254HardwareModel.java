package com.telvovia.stbemu.stbapi.models.mag.mag254;

/**
 * The MAG254 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag254HardwareModel {
    public static String getModelName() {
        return "MAG254";
    }
}

package com.telvovia.stbemu.stbapi.models.mag.mag260;

/**
 * The MAG260 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag260HardwareModel {
    public static String getModelName() {
        return "MAG260";
    }
}

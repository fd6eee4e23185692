package com.telvovia.stbemu.stbapi.models.mag.mag200;

/**
 * The MAG200 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag200HardwareModel {
    public static String getModelName() {
        return "MAG200";
    }
}

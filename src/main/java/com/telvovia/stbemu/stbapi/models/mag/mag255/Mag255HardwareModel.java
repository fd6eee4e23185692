package com.telvovia.stbemu.stbapi.models.mag.mag255;

/**
 * The MAG255 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag255HardwareModel {
    public static String getModelName() {
        return "MAG255";
    }
}

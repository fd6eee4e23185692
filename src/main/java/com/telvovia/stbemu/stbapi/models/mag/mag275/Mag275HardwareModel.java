package com.telvovia.stbemu.stbapi.models.mag.mag275;

/**
 * The MAG275 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag275HardwareModel {
    public static String getModelName() {
        return "MAG275";
    }
}

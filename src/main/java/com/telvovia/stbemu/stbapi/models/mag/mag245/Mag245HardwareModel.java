package com.telvovia.stbemu.stbapi.models.mag.mag245;

/**
 * The MAG245 box; its model name is what a profile's STB_MODEL column holds.
 */
public class Mag245HardwareModel {
    public static String getModelName() {
        return "MAG245";
    }
}

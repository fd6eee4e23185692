package com.telvovia.stbemu.stbapi.models.mag.aura;

/**
 * The AuraHD box; its model name is what a profile's STB_MODEL column holds.
 */
public class AuraHardwareModel {
    public static String getModelName() {
        return "AuraHD";
    }
}

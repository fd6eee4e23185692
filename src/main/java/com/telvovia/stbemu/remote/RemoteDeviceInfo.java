/*
 * Builds the JSON description that a discovery reply carries. initialize reads the device name
 * from the bootstrap config, the type from a string resource and a short serial from the Android
 * id, then sets a fixed screen size, family and modes; toJson packs all of these. initialize must
 * run before toJson, or the strings come out null and the ints 0.
 */
package com.telvovia.stbemu.remote;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.lannoren.R;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteDeviceInfo {

    private String name;
    private String type;
    private String serialNumber;
    private int screenWidth;
    private int screenHeight;
    private String modes;
    private String deviceFamily;
    private int port;

    void initialize() {
        name = AppBootstrap.getInstance().getConfig().getRcDeviceName();
        type = App.getInstance().getString(R.string.remote_control_device_id);
        port = 9999;
        // Integer.getInteger keeps 9999 when the system property stbemu.rc.port is unset or not a
        // decimal number.
        port = Integer.getInteger("stbemu.rc.port", port);
        try{
            // An id shorter than 12 characters makes substring throw, which gives the placeholder;
            // a 16-character id keeps its first 12.
            serialNumber = AppUtils.getAndroidId().substring(0, 12);
        }catch(StringIndexOutOfBoundsException e){
            serialNumber = "- unknown -";
        }
        screenWidth = 1280;
        screenHeight = 720;
        deviceFamily = "unknown";
        modes = "KEYBOARD";
    }

    JSONObject toJson() {
        JSONObject device = new JSONObject();
        try {

            device.put("msgType","info");
            device.put("name", name);
            device.put("type", type);
            device.put("port", port);
            device.put("serialNumber", serialNumber);
            device.put("screenWidth", screenWidth);
            device.put("screenHeight",screenHeight);
            device.put("deviceFamily", deviceFamily);
            device.put("modes", modes);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return device;
    }
}

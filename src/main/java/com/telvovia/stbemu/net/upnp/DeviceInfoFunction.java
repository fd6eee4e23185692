package com.telvovia.stbemu.net.upnp;

import b.b.d.e_2;

import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceInfoFunction implements e_2 {

    /**
     * The mapping depends only on its argument, so one stateless shared instance is enough.
     */
    private static final DeviceInfoFunction INSTANCE = new DeviceInfoFunction();

    private DeviceInfoFunction() {
        //singleton
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object remoteDevice) throws Exception {
        return DlnaSource.deviceToFolder((RemoteDevice) remoteDevice);
    }
}

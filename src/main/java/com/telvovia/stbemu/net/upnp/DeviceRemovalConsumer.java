package com.telvovia.stbemu.net.upnp;

import com.a.a.a.b_2;

import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceRemovalConsumer implements b_2 {

    private static final DeviceRemovalConsumer INSTANCE = new DeviceRemovalConsumer();

    private DeviceRemovalConsumer() {
        //singleton
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object device) {
        // Removal is handled statically in DlnaSource, so this holds no state and one instance
        // serves all callers.
        DlnaSource.processRemoval((RemoteDevice) device);
    }
}

/*
 * Stateless singleton Consumer that hands each RemoteDevice it receives to the static
 * DlnaSource.processRemoval.
 */
package com.telvovia.stbemu.net.upnp;

import com.annimon.stream.function.Consumer;

import org.jupnp.model.meta.RemoteDevice;

final class DeviceRemovalConsumer implements Consumer {

    private static final DeviceRemovalConsumer INSTANCE = new DeviceRemovalConsumer();

    private DeviceRemovalConsumer() {
        //singleton
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(final Object device) {
        // The value must be a RemoteDevice, or this cast throws.
        DlnaSource.processRemoval((RemoteDevice) device);
    }
}

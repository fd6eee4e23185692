/*
 * Stateless singleton RxJava Function that maps a RemoteDevice to the result of
 * DlnaSource.deviceToFolder, so one shared instance serves all callers.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Function;

import org.jupnp.model.meta.RemoteDevice;

final class DeviceInfoFunction implements Function {

    private static final DeviceInfoFunction INSTANCE = new DeviceInfoFunction();

    private DeviceInfoFunction() {
        //singleton
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object remoteDevice) throws Exception {
        return DlnaSource.deviceToFolder((RemoteDevice) remoteDevice);
    }
}

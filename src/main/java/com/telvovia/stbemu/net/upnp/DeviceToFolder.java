/*
 * Stateless function that maps a remote UPnP device to a MediaFolder by delegating to
 * DlnaSource.deviceToFolder. Because it keeps no state, a single shared instance serves every
 * call, such as the map step in loadDevices.
 */
package com.telvovia.stbemu.net.upnp;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.net.fs.MediaFolder;

import org.jupnp.model.meta.RemoteDevice;

final class DeviceToFolder implements Function<RemoteDevice, MediaFolder> {
  private static final DeviceToFolder INSTANCE = new DeviceToFolder();

  private DeviceToFolder() {}

  public static Function<RemoteDevice, MediaFolder> getInstance() {
      return INSTANCE;
  }

  @Override
  public MediaFolder apply(RemoteDevice remoteDevice) {
      return DlnaSource.deviceToFolder(remoteDevice);
  }
}

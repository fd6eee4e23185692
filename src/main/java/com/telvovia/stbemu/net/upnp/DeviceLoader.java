/*
 * Adapts DlnaSource.loadDevices to Observable.create: each subscription calls it with a new
 * emitter, so the UPnP registry is read again for every subscriber. The private constructor makes
 * create the only way to build one.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.telvovia.stbemu.net.fs.MediaFolder;

final class DeviceLoader implements ObservableOnSubscribe<MediaFolder> {

  private final DlnaSource source;

  private DeviceLoader(DlnaSource source) {
    this.source = source;
  }

  public static ObservableOnSubscribe<MediaFolder> create(DlnaSource source) {
    return new DeviceLoader(source);
  }

  @Override
  public void subscribe(ObservableEmitter<MediaFolder> e) throws Exception {
    source.loadDevices(e);
  }
}

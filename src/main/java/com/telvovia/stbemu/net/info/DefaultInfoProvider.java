/*
 * Reports version 1.0.0 as a single-item stream.
 */
package com.telvovia.stbemu.net.info;

import io.reactivex.Observable;

public class DefaultInfoProvider extends InfoProvider {
  @Override
  public Observable<ProviderInfo> getInfo() {
    return Observable.just(new Version(1, 0, 0));
  }
}

/*
 * Base for providers that publish ProviderInfo values as RxJava streams.
 */
package com.telvovia.stbemu.net.info;

import io.reactivex.Observable;

public abstract class InfoProvider {


  public abstract Observable<ProviderInfo> getInfo();

  public static abstract class ProviderInfo {}
}

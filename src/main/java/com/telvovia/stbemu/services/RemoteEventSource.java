/*
 * Supplies the String event stream that RemoteControlManager subscribes to.
 */
package com.telvovia.stbemu.services;

import io.reactivex.Observable;

public interface RemoteEventSource {

    Observable<String> events();
}

package com.telvovia.stbemu.services;

public interface RemoteEventSource {

    io.reactivex.Observable<String> events();
}

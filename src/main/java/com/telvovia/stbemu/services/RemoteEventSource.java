package com.telvovia.stbemu.services;

public interface RemoteEventSource {

    b.b.e_2<String> events();
}

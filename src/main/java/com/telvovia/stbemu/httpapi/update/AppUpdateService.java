package com.telvovia.stbemu.httpapi.update;

/**
 * The update server's HTTP API (Retrofit); its calls come with the app update work.
 */
public interface AppUpdateService {
}

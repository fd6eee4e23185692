package com.telvovia.stbemu.di;

/**
 * The service component's own module; the player objects it provides come with the playback work.
 */
public class ServiceModule {
}

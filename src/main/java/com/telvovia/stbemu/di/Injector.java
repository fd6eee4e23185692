package com.telvovia.stbemu.di;

/**
 * The per-activity subcomponent made by ServiceComponent.plus. Its inject(MainActivity) joins with
 * MainActivity and MainActivityInjector.
 */
public interface Injector {
}

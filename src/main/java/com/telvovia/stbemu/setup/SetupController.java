package com.telvovia.stbemu.setup;

/**
 * Holds the AppBootstrap the component injects; its work comes with the screens that use it.
 */
public class SetupController {
    protected AppBootstrap appBootstrap;
}

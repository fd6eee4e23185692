package com.telvovia.stbemu.interop.js.bridge;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Host of the page's JavaScript bridges; its work comes with the bridges.
 */
public class BridgeHost {
    protected DatabaseAccess appService;
}

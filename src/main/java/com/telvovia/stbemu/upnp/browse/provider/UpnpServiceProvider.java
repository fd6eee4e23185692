/*
 * Interface for any component that can supply an AndroidUpnpService instance.
 */
package com.telvovia.stbemu.upnp.browse.provider;

import org.jupnp.android.AndroidUpnpService;

public interface UpnpServiceProvider {

    AndroidUpnpService getUpnpService();
}

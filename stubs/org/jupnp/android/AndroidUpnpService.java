/*
 * Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpService, which jUPnP does not have.
 * It holds only the members the app calls. The binder of AndroidUpnpServiceImpl implements it and
 * hands each call on to a jUPnP org.jupnp.UpnpServiceImpl, which does the real UPnP work.
 */
package org.jupnp.android;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

/**
 * What a client bound to AndroidUpnpServiceImpl gets: the running jUPnP service's registry and
 * control point.
 */
public interface AndroidUpnpService {

    /**
     * The devices discovered so far.
     */
    Registry getRegistry();

    /**
     * Sends searches and runs actions (such as a ContentDirectory Browse) on discovered devices.
     */
    ControlPoint getControlPoint();
}

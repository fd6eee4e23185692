// Stand-in for Fabric's io.fabric.sdk.android.Kit (Fabric SDK, not served by a registry).
// Plain base class of the kits passed to Fabric.with; it does nothing.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}

/*
 * Empty interface with no methods, serving as a common supertype that StringOptions extends.
 */
package com.telvovia.stbemu.interfaces;

public interface Marker {
}

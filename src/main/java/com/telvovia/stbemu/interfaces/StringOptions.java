/*
 * A Marker type whose implementers accept a title string and a subtitle string.
 */
package com.telvovia.stbemu.interfaces;

public interface StringOptions extends Marker {

    void setTitle(String title);
    void setSubtitle(String subtitle);

}

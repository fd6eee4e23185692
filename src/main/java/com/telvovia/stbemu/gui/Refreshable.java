/*
 * Contract of a single no-argument, no-result refresh() method for implementing types to supply.
 */
package com.telvovia.stbemu.gui;

public interface Refreshable {

    void refresh();
}

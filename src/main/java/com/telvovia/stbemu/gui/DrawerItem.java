/*
 * Holds one drawer row: the action id matched on click, its title, and five button-visibility
 * flags, all false unless set afterwards.
 */
package com.telvovia.stbemu.gui;

@SuppressWarnings("SameParameterValue")
class DrawerItem {

    public int actionId;
    public String title;

    boolean reloadVisible  = false;
    boolean prevPageVisible  = false;
    boolean nextPageVisible  = false;
    boolean infoVisible = false;
    boolean profileSettingsVisible = false;

    public DrawerItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }
}

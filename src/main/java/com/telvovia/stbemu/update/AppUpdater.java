package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Checks the update server and installs updates; its work comes with the app updates.
 */
public class AppUpdater {
    protected AppUpdateService appUpdateService;
    protected DatabaseAccess appService;
    protected DBSettings settings;
}

package com.telvovia.stbemu.gui.keyboard;

import com.telvovia.stbemu.database.DBSettings;

/**
 * Holds the on-screen keyboard settings.
 */
public class KeyboardManager {
    protected DBSettings settings;
}

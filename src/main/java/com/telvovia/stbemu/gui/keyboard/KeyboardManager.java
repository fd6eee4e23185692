package com.telvovia.stbemu.gui.keyboard;

import com.telvovia.stbemu.database.DBSettings;

/**
 * Keeps the on-screen keyboard settings; its work comes with the keyboard.
 */
public class KeyboardManager {
    protected DBSettings settings;
}

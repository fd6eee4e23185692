package com.telvovia.stbemu.gui.activities;

/**
 * The save and restore settings screen the drawer opens; its content comes with the save and
 * restore work.
 */
public class SaveRestoreSettingsActivity extends BaseActivity {
}

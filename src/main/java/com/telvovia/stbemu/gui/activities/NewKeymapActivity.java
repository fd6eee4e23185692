package com.telvovia.stbemu.gui.activities;

/**
 * The keymap editor screen; it adds nothing to BaseActivity.
 */
public class NewKeymapActivity extends BaseActivity {
}

package com.telvovia.stbemu.gui.activities;

/**
 * The keymap editor screen; its content comes with the keymaps work.
 */
public class NewKeymapActivity extends BaseActivity {
}

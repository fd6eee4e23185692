package com.telvovia.stbemu.gui.keyboard;

/**
 * The on-screen keyboard MainActivity hands out; MainActivity holds none until one is made.
 */
public class Keyboard {
}

package com.telvovia.stbemu.gui.fragments;

import com.a.a.a.f_2;

/**
 * Always yields -1, which BaseScreenFragment.onClick treats as "dispatch nothing".
 */
final class DefaultKeyCodeSupplier implements f_2 {
    private static final DefaultKeyCodeSupplier INSTANCE = new DefaultKeyCodeSupplier();

    private DefaultKeyCodeSupplier() { }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return -1;
    }
}

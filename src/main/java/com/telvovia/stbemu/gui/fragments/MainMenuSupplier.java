package com.telvovia.stbemu.gui.fragments;

import com.a.a.a.f_2;

/**
 * Switches to the main menu page each time it is asked. The returned -1 suppresses key dispatch.
 */
final class MainMenuSupplier implements f_2 {
    private final BaseScreenFragment fragment;

    private MainMenuSupplier(BaseScreenFragment fragment) {
        this.fragment = fragment;
    }

    public static f_2 create(BaseScreenFragment fragment) {
        return new MainMenuSupplier(fragment);
    }

    @Override
    public Object b() {
        return this.fragment.showMainMenu();
    }
}

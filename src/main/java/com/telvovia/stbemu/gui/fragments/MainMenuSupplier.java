/*
 * Supplier bound to one fragment; get calls that fragment's showMainMenu, which switches the
 * activity page and returns -1. registerKeyMappings puts it on the switch-to-touch button.
 */
package com.telvovia.stbemu.gui.fragments;

import com.annimon.stream.function.Supplier;

final class MainMenuSupplier implements Supplier {
    private final BaseScreenFragment fragment;

    private MainMenuSupplier(BaseScreenFragment fragment) {
        this.fragment = fragment;
    }

    public static Supplier create(BaseScreenFragment fragment) {
        return new MainMenuSupplier(fragment);
    }

    @Override
    public Object get() {
        return this.fragment.showMainMenu();
    }
}

package com.telvovia.stbemu.net.upnp;

import com.a.a.a.c_2;

import org.fourthline.cling.support.model.item.Item;

final class ItemFunction implements c_2 {

    private static final ItemFunction INSTANCE = new ItemFunction();

    private ItemFunction() {
        //singleton
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object item) {
        // Converts through a static method and holds no state, so a single shared instance is
        // enough.
        return DlnaBrowser.itemToFile((Item) item);
    }
}

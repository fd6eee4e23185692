/*
 * Stateless singleton Function that maps an Item to the result of DlnaBrowser.itemToFile, for use
 * in annimon stream map steps.
 */
package com.telvovia.stbemu.net.upnp;

import com.annimon.stream.function.Function;

import org.jupnp.support.model.item.Item;

final class ItemFunction implements Function {

    private static final ItemFunction INSTANCE = new ItemFunction();

    private ItemFunction() {
        //singleton
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object item) {
        return DlnaBrowser.itemToFile((Item) item);
    }
}

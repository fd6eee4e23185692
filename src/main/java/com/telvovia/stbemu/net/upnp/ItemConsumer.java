/*
 * Annimon stream Consumer that binds a DlnaBrowser to an id array and a start value, and passes
 * each Item it receives to browseItem with those captured arguments.
 */
package com.telvovia.stbemu.net.upnp;

import com.annimon.stream.function.Consumer;

import org.jupnp.support.model.item.Item;

final class ItemConsumer implements Consumer {

    private final DlnaBrowser browser;

    private final String[] ids;

    private final int start;

    private ItemConsumer(final DlnaBrowser browser, final String[] ids, final int start) {
        this.browser = browser;
        this.ids = ids;
        this.start = start;
    }

    public static Consumer create(final DlnaBrowser browser, final String[] ids, final int start) {
        return new ItemConsumer(browser, ids, start);
    }

    @Override
    public void accept(final Object item) {
        // Values that are not Item instances fail on this cast.
        browser.browseItem(ids, start, (Item) item);
    }
}

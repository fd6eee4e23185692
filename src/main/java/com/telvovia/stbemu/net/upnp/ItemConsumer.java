package com.telvovia.stbemu.net.upnp;

import com.a.a.a.b_2;

import org.fourthline.cling.support.model.item.Item;

/**
 * Binds ids and start so every item is browsed with the same context; ids is shared by reference,
 * not copied.
 */
final class ItemConsumer implements b_2 {

    private final DlnaBrowser browser;

    private final String[] ids;

    private final int start;

    private ItemConsumer(final DlnaBrowser browser, final String[] ids, final int start) {
        this.browser = browser;
        this.ids = ids;
        this.start = start;
    }

    public static b_2 create(final DlnaBrowser browser, final String[] ids, final int start) {
        return new ItemConsumer(browser, ids, start);
    }

    @Override
    public void a(final Object item) {
        browser.browseItem(ids, start, (Item) item);
    }
}

/*
 * Per-element consumer bound through of() to one UpnpBridge and one list: accept casts each
 * element to a jupnp Item and hands it, with that list, to owner.addItem, which decides what the
 * list receives.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;

import org.jupnp.support.model.item.Item;

final class ItemCollector implements Consumer {

	private final UpnpBridge owner;

	private final ArrayList itemEntries;


	private ItemCollector(final UpnpBridge owner, final ArrayList itemEntries) {
		this.owner = owner;
		this.itemEntries = itemEntries;
	}


	public static Consumer of(final UpnpBridge owner, final ArrayList itemEntries) {
		return new ItemCollector(owner, itemEntries);
	}


	@Override
	public void accept(Object t) {
		final Item item = (Item) t;

		owner.addItem(itemEntries, item);
	}

}

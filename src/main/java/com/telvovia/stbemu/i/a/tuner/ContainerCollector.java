/*
 * Per-element consumer bound through of() to one UpnpBridge and one list: accept casts each
 * element to a jupnp Container and hands it, with that list, to owner.addContainer, which decides
 * what the list receives.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;

import org.jupnp.support.model.container.Container;

final class ContainerCollector implements Consumer {

	private final UpnpBridge owner;

	private final ArrayList entries;


	private ContainerCollector(final UpnpBridge owner, final ArrayList entries) {
		this.owner = owner;
		this.entries = entries;
	}


	public static Consumer of(final UpnpBridge owner, final ArrayList entries) {
		return new ContainerCollector(owner, entries);
	}


	@Override
	public void accept(Object t) {
		final Container container = (Container) t;

		owner.addContainer(entries, container);
	}

}

package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.b_2;

import java.util.ArrayList;

import org.fourthline.cling.support.model.container.Container;

/**
 * Counterpart of ItemCollector for containers: each one goes to owner.addContainer with the
 * captured list.
 */
final class ContainerCollector implements b_2 {

	private final UpnpBridge$1 owner;

	private final ArrayList entries;


	private ContainerCollector(final UpnpBridge$1 owner, final ArrayList entries) {
		this.owner = owner;
		this.entries = entries;
	}


	public static b_2 of(final UpnpBridge$1 owner, final ArrayList entries) {
		return new ContainerCollector(owner, entries);
	}


	@Override
	public void a(Object t) {
		final Container container = (Container) t;

		owner.addContainer(entries, container);
	}

}

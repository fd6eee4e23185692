/*
 * Stateless shared RxJava consumer that ignores every value it receives.
 */
package com.telvovia.stbemu;

import io.reactivex.functions.Consumer;

final class NoOpConsumer
		implements Consumer
{
	private static final Consumer instance = new NoOpConsumer();

	private NoOpConsumer() { }

	public static Consumer getInstance() { return instance; }

	@Override
	public void accept(Object any)
			throws Exception
	{
	}
}

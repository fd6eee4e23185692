package com.telvovia.stbemu;

/**
 * Single shared stateless instance; every received value is discarded.
 */
final class NoOpConsumer
		implements io.reactivex.functions.Consumer
{
	private static final io.reactivex.functions.Consumer instance = new NoOpConsumer();

	private NoOpConsumer() { }

	public static io.reactivex.functions.Consumer getInstance() { return instance; }

	@Override
	public void accept(Object any)
			throws Exception
	{
	}
}

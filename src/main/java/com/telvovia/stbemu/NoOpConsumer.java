package com.telvovia.stbemu;

/**
 * Single shared stateless instance; every received value is discarded.
 */
final class NoOpConsumer
		implements b.b.d.d_2
{
	private static final b.b.d.d_2 instance = new NoOpConsumer();

	private NoOpConsumer() { }

	public static b.b.d.d_2 getInstance() { return instance; }

	@Override
	public void a(Object any)
			throws Exception
	{
	}
}

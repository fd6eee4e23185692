package com.telvovia.stbemu;

/**
 * Single shared instance; logs each received value at debug level.
 */
final class PlayServicesResultLogger
		implements b.b.d.d_2
{
	private static final b.b.d.d_2 instance = new PlayServicesResultLogger();

	private PlayServicesResultLogger() { }

	public static b.b.d.d_2 getInstance() { return instance; }

	@Override
	public void a(Object o)
			throws Exception
	{
		App.logger.debug("Google Play Services result: " + o);
	}
}

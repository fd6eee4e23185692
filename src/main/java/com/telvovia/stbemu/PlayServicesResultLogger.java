package com.telvovia.stbemu;

/**
 * Single shared instance; logs each received value at debug level.
 */
final class PlayServicesResultLogger
		implements io.reactivex.functions.Consumer
{
	private static final io.reactivex.functions.Consumer instance = new PlayServicesResultLogger();

	private PlayServicesResultLogger() { }

	public static io.reactivex.functions.Consumer getInstance() { return instance; }

	@Override
	public void accept(Object o)
			throws Exception
	{
		App.logger.debug("Google Play Services result: " + o);
	}
}

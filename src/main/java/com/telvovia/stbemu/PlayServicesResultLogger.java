/*
 * Stateless shared consumer that writes each received value, the Play Services Boolean in App's
 * chain, to App's debug logger.
 */
package com.telvovia.stbemu;

import io.reactivex.functions.Consumer;

final class PlayServicesResultLogger
		implements Consumer
{
	private static final Consumer instance = new PlayServicesResultLogger();

	private PlayServicesResultLogger() { }

	public static Consumer getInstance() { return instance; }

	@Override
	public void accept(Object o)
			throws Exception
	{
		App.logger.debug("Google Play Services result: " + o);
	}
}

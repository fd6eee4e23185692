/*
 * Adapts App.emitCacheDirectory to RxJava's ObservableOnSubscribe, so each subscription calls it
 * on the stored App.
 */
package com.telvovia.stbemu;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class AppInitializer
		implements ObservableOnSubscribe
{
	private final App app;

	private AppInitializer(App app) { this.app = app; }

	public static ObservableOnSubscribe create(App app)
	{
		return new AppInitializer(app);
	}

	@Override
	public void subscribe(ObservableEmitter emitter)
			throws Exception
	{
		app.emitCacheDirectory(emitter);
	}
}

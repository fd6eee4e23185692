/*
 * Wraps App.emitPlayServicesStatus as an ObservableOnSubscribe, so each subscription checks Play
 * Services and emits one Boolean.
 */
package com.telvovia.stbemu;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class PlayServicesChecker
		implements ObservableOnSubscribe
{
	private final App app;

	private PlayServicesChecker(App app) { this.app = app; }

	public static ObservableOnSubscribe create(App app) { return new PlayServicesChecker(app); }

	@Override
	public void subscribe(ObservableEmitter emitter)
			throws Exception
	{
		this.app.emitPlayServicesStatus(emitter);
	}
}

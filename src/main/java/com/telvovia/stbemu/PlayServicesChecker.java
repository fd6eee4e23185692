package com.telvovia.stbemu;

/**
 * Passes the emitter to App.emitPlayServicesStatus on the App given to create.
 */
final class PlayServicesChecker
		implements io.reactivex.ObservableOnSubscribe
{
	private final App app;

	private PlayServicesChecker(App app) { this.app = app; }

	public static io.reactivex.ObservableOnSubscribe create(App app) { return new PlayServicesChecker(app); }

	@Override
	public void subscribe(io.reactivex.ObservableEmitter emitter)
			throws Exception
	{
		this.app.emitPlayServicesStatus(emitter);
	}
}

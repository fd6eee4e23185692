package com.telvovia.stbemu;

/**
 * Passes the emitter to App.emitCacheDirectory on the App given to create.
 */
final class AppInitializer
		implements io.reactivex.ObservableOnSubscribe
{
	private final App app;

	private AppInitializer(App app) { this.app = app; }

	public static io.reactivex.ObservableOnSubscribe create(App app)
	{
		return new AppInitializer(app);
	}

	@Override
	public void subscribe(io.reactivex.ObservableEmitter emitter)
			throws Exception
	{
		app.emitCacheDirectory(emitter);
	}
}

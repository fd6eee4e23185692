package com.telvovia.stbemu;

/**
 * Passes the emitter to App.emitCacheDirectory on the App given to create.
 */
final class AppInitializer
		implements b.b.g_2
{
	private final App app;

	private AppInitializer(App app) { this.app = app; }

	public static b.b.g_2 create(App app)
	{
		return new AppInitializer(app);
	}

	@Override
	public void a(b.b.f_2 emitter)
			throws Exception
	{
		app.emitCacheDirectory(emitter);
	}
}

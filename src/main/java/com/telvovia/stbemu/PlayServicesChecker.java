package com.telvovia.stbemu;

/**
 * Passes the emitter to App.emitPlayServicesStatus on the App given to create.
 */
final class PlayServicesChecker
		implements b.b.g_2
{
	private final App app;

	private PlayServicesChecker(App app) { this.app = app; }

	public static b.b.g_2 create(App app) { return new PlayServicesChecker(app); }

	@Override
	public void a(b.b.f_2 emitter)
			throws Exception
	{
		this.app.emitPlayServicesStatus(emitter);
	}
}

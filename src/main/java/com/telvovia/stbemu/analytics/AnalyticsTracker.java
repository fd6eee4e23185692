/*
 * Keeps one process-wide object that sends event hits to the analytics Tracker held by App, either
 * at once or half a second later through a Handler. The first getInstance call must pass a
 * Context. After that, either overload returns the same object.
 */
package com.telvovia.stbemu.analytics;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;

public class AnalyticsTracker {
	public static final Logger LOG = Logger.getLogger(AppBootstrap.class);
	/**
	 * Volatile, so the unlocked first read in getInstance sees a fully built object that another
	 * thread published.
	 */
	private static volatile AnalyticsTracker instance;
	private Context context;
	/**
	 * Bound to the Looper of the thread that first builds the tracker, so delayed sends run on
	 * that thread.
	 */
	private Handler handler = new Handler();
	private Tracker tracker;

	private AnalyticsTracker(Context context) {
		this.context = context;
		tracker = App.getInstance().appTracker;
	}

	public static AnalyticsTracker getInstance() {
		return getInstance(null);
	}

	public static AnalyticsTracker getInstance(Context context) {
		// Double-checked locking. It reads once without the lock, then reads again inside it, so
		// two threads cannot both construct an instance.
		AnalyticsTracker local = instance;

		if (local == null) {
			synchronized (AnalyticsTracker.class) {
				local = instance;

				if (local == null) {
					// Not made without a context, so a later call with one still makes it.
					if (context == null) {
						throw new IllegalStateException("Context not set");
					}
					instance = local = new AnalyticsTracker(context);
				}
			}
		}

		if (local.context == null) {
			throw new IllegalStateException("Context not set");
		}

		return local;
	}

	/**
	 * Sends the event after a delay of half a second.
	 */
	public void sendEventDelayed(final String event) {
		handler.postDelayed(() -> sendEvent(event), 500);
	}

	void sendEvent(String event) {
		// The event name travels in custom dimension 1 of an event hit. No category or action is
		// set.
		tracker.send(
				new HitBuilders.EventBuilder()
						.setCustomDimension(1, event)
						.build()
		);
	}
}

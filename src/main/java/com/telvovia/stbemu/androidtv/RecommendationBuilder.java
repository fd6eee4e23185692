/*
 * Collects fields through chained setters and turns them into an Android TV recommendation
 * notification. One builder can be reused for several cards. Each setter overwrites its field and
 * build reads the current values, so a field not set again keeps the previous card's value. build
 * needs setContext first, because it loads the logo and color from that context's resources.
 */
package com.telvovia.stbemu.androidtv;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat.BigPictureStyle;
import android.support.v7.app.NotificationCompat;

import com.lannoren.R;

import java.io.IOException;

/**
 * A builder to construct Notification based objects to support recommendation cards on Android TV.
 */
class RecommendationBuilder {
	private String title;
	private String text;
	private int smallIcon;
	private String backgroundImageUri;
	private PendingIntent contentIntent;
	/**
	 * Passed straight to the notification builder; 0 is the default notification priority.
	 */
	private int priority = 0;
	private boolean groupSummary = false;
	/**
	 * One Bundle serves every build. Each build overwrites its background URI entry.
	 */
	private Bundle extras = new Bundle();
	private Bitmap largeIcon;

	private Context context;

	public RecommendationBuilder setContext(Context context) {
		this.context = context;
		return this;
	}

	public RecommendationBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public RecommendationBuilder setText(String text) {
		this.text = text;
		return this;
	}

	public RecommendationBuilder setSmallIcon(int smallIcon) {
		this.smallIcon = smallIcon;
		return this;
	}

	public RecommendationBuilder setBackgroundImageUri(String backgroundImageUri) {
		this.backgroundImageUri = backgroundImageUri;
		return this;
	}

	RecommendationBuilder setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public RecommendationBuilder setContentIntent(PendingIntent contentIntent) {
		this.contentIntent = contentIntent;
		return this;
	}

	RecommendationBuilder setGroupSummary(boolean groupSummary) {
		this.groupSummary = groupSummary;
		return this;
	}

	public Notification build() throws IOException {
		// The large icon is always the bundled logo, decoded again on each build.
		largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_256);
		// A null URI is stored as a null value under this key rather than being skipped.
		extras.putString("android.backgroundImageUri", backgroundImageUri);

		// Every card shares one group, and the one flagged as summary heads it. setLocalOnly keeps
		// the card on this device, and setOngoing keeps the user from swiping it away.
		return new BigPictureStyle(
				new NotificationCompat.Builder(context)
						.setGroup("iptv-portals")
						.setGroupSummary(groupSummary)
						.setContentTitle(title)
						.setContentText(text)
						.setPriority(priority)
						.setLocalOnly(true)
						.setOngoing(true)
						.setColor(context.getResources().getColor(R.color.banner_background))
						.setCategory(Notification.CATEGORY_RECOMMENDATION)
						.setLargeIcon(largeIcon)
						.setSmallIcon(smallIcon)
						.setContentIntent(contentIntent)
						.setExtras(extras)
		).build();
	}

}

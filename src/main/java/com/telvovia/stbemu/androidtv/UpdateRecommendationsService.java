/*
 * Runs on the IntentService worker thread and posts up to three recommendation cards, one for each
 * stored profile in list order. All cards reuse one RecommendationBuilder and get notification ids
 * 0, 1 and 2. Each card opens MainActivity carrying its profile's id. Running again posts under
 * the same ids, so the new cards replace the earlier ones rather than adding to them.
 */
package com.telvovia.stbemu.androidtv;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.io.IOException;
import java.util.List;

/**
 * RecommendationService creates recommendation cards for Android TV.
 */
public class UpdateRecommendationsService extends IntentService {
	private static final Logger LOG = Logger.getLogger(UpdateRecommendationsService.class);

	protected DatabaseAccess appService;

	public UpdateRecommendationsService() {
		super("RecommendationService");
		// Injecting in the constructor fills appService before any intent is handled.
		App.getAppComponent().inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		LOG.debug("Updating recommendation cards");

		final List<Profile> profiles = appService.listAll(Profile.class);

		final NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		try {
			final RecommendationBuilder builder;
			// One builder serves all cards. Every field it uses is set again inside the loop, so
			// nothing carries over from one profile to the next.
			builder = new RecommendationBuilder()
					.setContext(getApplicationContext());

			int id = 0;

			for (Profile profile : profiles) {
				LOG.debug("Recommendation - " + profile.getName());

				// The app name becomes the card text for every profile, and the profile name
				// becomes the title.
				String portalName = getApplicationContext().getString(R.string.app_name);
				String profileName = profile.getName();

				if (!portalName.equals(profileName)) {
					String fullName = portalName + " : " + profileName;
				}

				// The first card (id 0) is the group summary. Priority falls as the id rises: ids
				// 0, 1 and 2 get priorities 3, 2 and 1.
				Notification notification =
						builder.setBackgroundImageUri(profile.getBackgroundImageUri())
								.setGroupSummary(id == 0)
								.setPriority(3 - id)
								.setTitle(profileName)
								.setSmallIcon(R.drawable.ic_live_tv_black_18dp)
								.setText(portalName)
								.setContentIntent(createContentIntent(profile))
								.build();

				try {
					// If posting one card fails, the error is printed and the loop goes on to the
					// next id.
					notificationManager.notify(id, notification);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}

				id++;

				// At most three cards are posted.
				if (id == 3) {
					break;
				}

			}
		} catch (IOException e) {
			// build declares IOException. If it is thrown, the loop ends and the remaining
			// profiles get no card.
			LOG.error("Unable to update recommendation");
			e.printStackTrace();
		}
	}

	/**
	 * Builds a back stack of MainActivity's parent activities followed by MainActivity, which
	 * carries the profile id as an extra.
	 */
	private PendingIntent createContentIntent(Profile profile) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("profile-id", profile.getId());

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(intent);
		// Gives each profile's intent its own action. Otherwise intents that differ only in their
		// extras would count as equal when PendingIntents with the same request code are matched.
		intent.setAction(Long.toString(profile.getId()));

		return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
	}

}

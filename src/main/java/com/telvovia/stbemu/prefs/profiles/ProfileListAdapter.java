/*
 * Fills a list with one row per profile from the app facade, each row a name button that opens
 * that profile's settings. reload empties the adapter, re-reads every profile and notifies the
 * list, and the constructor calls it so the list is filled at once.
 */
package com.telvovia.stbemu.prefs.profiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.prefs.AppSettings;
import com.lannoren.R;

public class ProfileListAdapter extends ArrayAdapter<ProfileItem> {

	public static final String TAG = ProfileListAdapter.class.getName();

	private int layoutId;
	/**
	 * Has to be an Activity, because getView casts it to inflate rows.
	 */
	private Context context;

	public ProfileListAdapter(Context context, int layoutId) {
		super(context, layoutId);
		this.layoutId = layoutId;
		this.context = context;

		reload();
	}

	public void reload() {
		clear();
		loadProfiles();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater()
				.inflate(layoutId, parent, false);

			holder = new ViewHolder();

			holder.nameButton = (Button) convertView.findViewById(R.id.stb_name);
			holder.removeButton = (ImageButton) convertView.findViewById(R.id.stb_rem_btn);
			// The remove button is hidden when the row is created; even when shown, it only opens
			// a dialog saying the profile cannot be deleted.
			holder.removeButton.setVisibility(View.GONE);

			convertView.setTag(holder);
		} else {
			// Recycled rows reuse their holder, so both listeners are set again below on every
			// bind to point at the current item.
			holder = (ViewHolder) convertView.getTag();
		}

		final ProfileItem currentProfileItem = getItem(position);

		holder.nameButton.setText(currentProfileItem.getName());
		holder.nameButton.setOnClickListener(v -> onProfileClick(currentProfileItem, v));

		final Context ctx = context;
		holder.removeButton.setOnClickListener(v -> {
			Log.d(TAG, "Remove id:" + currentProfileItem.getProfileId());
			new AlertDialog.Builder(ctx)
				.setTitle(R.string.warning_title)
				.setMessage(R.string.cant_delete_profile)
				.setPositiveButton(android.R.string.ok,
					(dialog, which) -> dialog.dismiss())
				.create()
				.show();
		});

		return convertView;
	}

	void onProfileClick(ProfileItem profileItem, View v) {
		openProfile(profileItem);
	}

	private void openProfile(ProfileItem profileItem) {
		if (profileItem.profile.isDefault()) {
		}
		launchProfileSettings(profileItem.getProfileId());
	}

	/**
	 * Unboxes the profile id, so a profile without an id throws NullPointerException here.
	 */
	private void launchProfileSettings(long profileId) {
		AppSettings.openProfileSettings(context, profileId);
	}

	private void loadProfiles() {
		for (Profile profile : App.getAppFacade()
			 .getProfiles()) {
			add(new ProfileItem(profile));
		}
	}

	private static class ViewHolder {

		Button nameButton;
		ImageButton removeButton;
	}
}

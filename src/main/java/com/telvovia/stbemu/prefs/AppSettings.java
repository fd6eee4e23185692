/*
 * Settings screen built on the framework preference activity: it lists preference headers, hides
 * some of them, and routes every preference file name it is asked for to a SqlPreferences over a
 * database entity, so fragments read and write profile and app configuration rows instead of XML
 * files. Its two collaborators are injected in onCreate before the superclass builds the screen, a
 * toolbar is inserted above the list once the layout exists, and openProfileSettings launches this
 * same activity straight into SettingsFragment for one profile id.
 */
package com.telvovia.stbemu.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.appbrain.AppBrain;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.activities.KeymapActivity;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.prefs.fragments.SettingsFragment;
import com.telvovia.stbemu.prefs.profiles.ProfileListAdapter;
import com.telvovia.stbemu.prefs.profiles.SqlPreferences;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppSettings extends PreferenceActivity {
	private static final Logger log = Logger.getLogger(AppSettings.class);
	protected AppBootstrap prefsSource;
	protected DatabaseAccess profileManager;

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		log.debug("getSharedPreferences(" + name + ", " + mode + ")");
		SharedPreferences result;
		// The fixed app-wide preference name maps to the configuration row and "update_settings"
		// to the update row; any other name is expected to be a profile id in decimal.
		if (name.equals("com.artmedia.artiptv_preferences")) {
			result = new SqlPreferences<>(prefsSource.getConfig());
		} else if (name.equals("update_settings")) {
			result = new SqlPreferences<>(prefsSource.getUpdateSettings());
		} else {
			try {
				// For example the name "42" opens the profile with id 42, while a non-numeric name
				// ends in the catch and the default shared preferences file.
				result = new SqlPreferences<Profile>(
					profileManager.findProfile(Long.parseLong(name)));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				result = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Injection has to come before super.onCreate, which may build headers and fragments that
		// call getSharedPreferences and so need prefsSource and profileManager.
		App.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
		AppBrain.init(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Climbs three levels up from the list view to reach the container the toolbar is added to
		// at index 0; this depends on how the framework nests its preference layout.
		ViewGroup root = (ViewGroup) findViewById(android.R.id.list)
			.getParent()
			.getParent()
			.getParent();
		Toolbar bar = (Toolbar) LayoutInflater.from(this)
			.inflate(R.layout.settings_toolbar, root, false);
		root.addView(bar, 0);
		bar.setNavigationOnClickListener(v -> {
			finish();
		});
	}

	/** The pane's title in the theme's text colour: the framework's bread crumbs draw it dark. */
	@Override
	public void showBreadCrumbs(CharSequence title, CharSequence shortTitle) {
		// Reads the theme's primary text colour, falling back to white when the attribute is
		// absent, and recycles the array once the colour is taken.
		TypedArray theme = obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
		SpannableString readable = new SpannableString(title);
		readable.setSpan(new ForegroundColorSpan(theme.getColor(0, Color.WHITE)), 0, readable.length(), 0);
		theme.recycle();
		super.showBreadCrumbs(readable, shortTitle);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View result = super.onCreateView(name, context, attrs);
		if (result == null) {
			if (Build.VERSION.SDK_INT < 21) {
				// If we're running pre-L, we need to 'inject' our tint aware Views in place of the standard framework versions
				switch (name) {
					case"EditText":
						return new AppCompatEditText(this, attrs);
					case"Spinner":
						return new AppCompatSpinner(this, attrs);
					case"CheckBox":
						return new AppCompatCheckBox(this, attrs);
					case"RadioButton":
						return new AppCompatRadioButton(this, attrs);
					case"CheckedTextView":
						return new AppCompatCheckedTextView(this, attrs);
				}
			}
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				NavUtils.navigateUpFromSameTask(this);
				return true;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		if (fragmentName == null) {
			return false;
		}
		if (SettingsFragment.class.getName().equals(fragmentName)) {
			return true;
		}
		List<Header> headers = new ArrayList<>();
		loadHeadersFromResource(R.xml.preference_headers_donate, headers);
		for (Header header : headers) {
			if (fragmentName.equals(header.fragment)) {
				return true;
			}
		}
		return false;
	}

	public static void openProfileSettings(Context context, Long profileId) {
		Intent intent = new Intent(context, AppSettings.class);
		// These extras make PreferenceActivity skip the header list and open SettingsFragment
		// directly; the profile id travels in the fragment arguments.
		intent.putExtra(":android:show_fragment", SettingsFragment.class.getName());
		intent.putExtra(":android:show_fragment_title", R.string.profile_settings);
		intent.putExtra(":android:show_fragment_short_title", R.string.profile_settings);
		intent.putExtra(":android:no_headers", true);
		// A null id only shows a toast on the UI thread and starts nothing.
		if (profileId == null) {
			AppUtils.runOnUiThread(() -> AppUtils.showToast("Cannot open profile!"));
		} else {
			Bundle bundle = new Bundle();
			bundle.putLong("extra_profile_id", profileId);
			intent.putExtra(":android:show_fragment_args", bundle);
			context.startActivity(intent);
		}
	}

	@Override
	public void onBuildHeaders(List<Header> target) {
		// The loop drops bmp231loader, update_settings and rrt_settings, keeps the keymap, program
		// and main entries, keeps the logger entry only while Logger.isEnabled reports true, and
		// leaves any other header in place.
		loadHeadersFromResource(R.xml.preference_headers_donate, target);

		Iterator<Header> i = target.iterator();
		while (i.hasNext()) {

			Header item = i.next();
			if (item.id == R.id.bmp231loader) {
				i.remove();
			} else if (item.id == R.id.update_settings) {
				i.remove();
			} else if (item.id == R.id.keymap_settings
				|| item.id == R.id.program_settings
				|| item.id == R.id.main_settings) {
				// always shown
			} else if (item.id == R.id.rrt_settings) {
				i.remove();
			} else if (item.id == R.id.logger_preferences) {
				if (!Logger.isEnabled(this)) {
					i.remove();
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onHeaderClick(Header header, int position) {
		super.onHeaderClick(header, position);
		if (header.id == R.id.keymap_settings) {
			// The keymap header also opens a separate activity on top of the framework's own
			// header handling.
			startActivity(new Intent(this, KeymapActivity.class));
		}
	}

	public void createNewProfile() {
		try {
			// Creates an unnamed profile, marks it active, saves it, reloads the profile list
			// adapter so the new row appears, then opens its settings; any exception is printed
			// and the remaining steps are skipped.
			Profile profile = prefsSource.createNamedProfile(null);
			profile.setActive(true);
			if ("appflavor".equals("partnerflavor")) {
				profile.setPortalUrl("");
				profile.setMediaPlayer("ijk");
			}
			profileManager.insertOrUpdate(profile);
			((ProfileListAdapter) ((ListView) findViewById(R.id.stb_profile_list)).getAdapter())
				.reload();
			AppSettings.openProfileSettings(this, profile.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

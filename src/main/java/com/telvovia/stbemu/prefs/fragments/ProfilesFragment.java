/*
 * Shows the list of profiles using ProfileListAdapter, and hands the add-profile action to the
 * host activity. In onCreate, the app component injects the profileManager field. The add-profile
 * click goes through onAddProfileClick to AppSettings.createNewProfile, so the host must be an
 * AppSettings activity. Any preference change this fragment receives only triggers a backup
 * notification.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.prefs.profiles.ProfileListAdapter;
import com.telvovia.stbemu.setup.AppUtils;
import com.lannoren.R;

public class ProfilesFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = ProfilesFragment.class.getName();

    /**
     * Package-private so that a members injector in this package, such as
     * ProfilesFragmentInjector, can set it.
     */
    DatabaseAccess profileManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the view is created, so profileManager is set by the time
        // onCreateView runs.
        App.getAppComponent().inject(this);

        Log.i("args", "Arguments: " + getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.profiles_list_layout, container, false);
        final Button btnAddProfile = (Button) rootView.findViewById(R.id.btn_add_profile);
        // The button is hidden but still takes up its space in the layout, and it keeps its click
        // listener.
        btnAddProfile.setVisibility(View.INVISIBLE);
        btnAddProfile.setOnClickListener(AddProfileClickListener.create(this));

        ProfileListAdapter adp = new ProfileListAdapter(getActivity(), R.layout.stb_list_item);
        final ListView lv = (ListView) rootView.findViewById(R.id.stb_profile_list);
        lv.setAdapter(adp);
        // Lets focusable views inside list rows take focus instead of only the row itself.
        lv.setItemsCanFocus(true);
        return rootView;
    }

    /**
     * The clicked view is ignored; the call goes on to addProfile.
     */
    void onAddProfileClick(final View parentView) {
        addProfile();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Any change is reported only as changed backup data; nothing else on this screen is
        // refreshed.
        AppUtils.notifyBackupDataChanged(getActivity());
    }

    private void addProfile() {
        createNewProfile2();
    }

    /**
     * Casts the host activity to AppSettings, which throws ClassCastException if the fragment is
     * hosted elsewhere.
     */
    private void createNewProfile2() {
        ((AppSettings) getActivity()).createNewProfile();
    }
}

/*
 * Inflates the about screen and appends a formatted player-version message to the text the layout
 * already shows in the extra-description view.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.R;

public class AboutFragment extends PreferenceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.about_app_layout, container, false);

        TextView extraDescView = (TextView) rootView.findViewById(R.id.about_app_extra_description);
        // The text already set in the layout acts as a template prefix, so the layout's text stays
        // in front of what is added.
        String descTemplate = extraDescView.getText().toString();
        // The version string is put into the description format string, then joined to the prefix
        // with no separator.
        String msg = String.format(getString(R.string.ijk_player_version_description), getString(R.string.ijk_player_version_str));
        extraDescView.setText(descTemplate + msg);


        if ("brandone".equals("brandtwo")) {
            View specialHeaderView = rootView.findViewById(R.id.special_thanks_grid);
            specialHeaderView.setVisibility(View.GONE);
        }



        return rootView;
    }
}

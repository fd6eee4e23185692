/*
 * Shows the donation page and opens DonateCryptoCoinsActivity for the coin whose preference was
 * clicked. Each click listener calls back into this fragment, and the fragment passes the coin as
 * an int extra.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.telvovia.stbemu.prefs.DonateCryptoCoinsActivity;
import com.lannoren.R;

public class DonateFragment extends PreferenceFragment {
    /**
     * These values are sent to the donate activity as the "name" extra: 1 for the Bitcoin entry
     * and 2 for the Litecoin entry.
     */
    private static final int BITCOIN = 1;
    private static final int LITECOIN = 2;
    private static final String EXTRA_NAME = "name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.donate_page_fragment);

        Preference donateBtcPref = findPreference("donate_bitcoins");
        // A key missing from the XML gives null, and that entry then simply gets no click handler.
        if (donateBtcPref != null) {
            donateBtcPref.setOnPreferenceClickListener(BitcoinClickListener.create(this));
        }

        Preference donateLtcPref = findPreference("donate_litecoins");
        if (donateLtcPref != null) {
            donateLtcPref.setOnPreferenceClickListener(LitecoinClickListener.create(this));
        }
    }

    /**
     * Returns true so the preference treats the click as handled.
     */
    boolean onBitcoinsClick(Preference preference) {
        openDonateActivity(BITCOIN);
        return true;
    }

    boolean onLitecoinsClick(Preference preference) {
        openDonateActivity(LITECOIN);
        return true;
    }

    private void openDonateActivity(int donateType) {
        // Uses the host activity both as the Intent context and to start the activity, so this
        // needs the fragment to be attached.
        Activity context = getActivity();
        Intent intent = new Intent(context, DonateCryptoCoinsActivity.class);
        intent.putExtra(EXTRA_NAME, donateType);
        context.startActivity(intent);
    }
}
